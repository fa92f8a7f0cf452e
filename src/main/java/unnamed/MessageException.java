/*
 * Carries an error text as the description of a tag element.
 */
package unnamed;

public class MessageException extends BaseTagElement {
    public MessageException(String error) {
        this.setDescription(error);
    }
}
