/*
 * SnakeYAML token source: take the next token, peek at it, or match its ID.
 */
package unnamed;

import org.yaml.snakeyaml.tokens.Token;

public interface TokenStream {

    Token getToken();

    Token peekToken();

    boolean checkToken(Token.ID... choices);
}
