/*
 * Extends MessageBase with a public flagged field read through isFlagged, and passes text changes
 * to the superclass.
 */
package unnamed;

public class ToggleableMessage extends MessageBase {
    public boolean flagged;

    @Override
    public void onTextChanged(String newText) {
        super.onTextChanged(newText);
    }

    public boolean isFlagged() {
        return flagged;
    }
}
