/*
 * Token for a YAML alias that carries the alias name between its start and end marks and always
 * reports the Alias token kind.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class AliasToken extends Token {
    public final String value;

    public AliasToken(String value, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        this.value = value;
    }

    @Override
    public Token.ID getTokenId() {
        return Token.ID.Alias;
    }

    public String getValue() {
        return this.value;
    }
}
