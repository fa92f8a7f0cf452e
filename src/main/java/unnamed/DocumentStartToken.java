/*
 * SnakeYAML token that marks the start of a YAML document between two marks, with the
 * DocumentStart ID.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.tokens.Token;

public final class DocumentStartToken extends Token {
   @Override
   public ID getTokenId() {
      return ID.DocumentStart;
   }

   public DocumentStartToken(Mark startMark, Mark endMark) {
      super(startMark, endMark);
   }
}
