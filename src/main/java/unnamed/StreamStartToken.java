/*
 * SnakeYAML token marking the start of a stream; it holds only its start and end marks and reports
 * the StreamStart id.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class StreamStartToken extends Token {
    public StreamStartToken(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public Token.ID getTokenId() {
        return Token.ID.StreamStart;
    }
}
