package unnamed;

/**
 * The style that a UBB tag's attributes fill: each subclass keeps the keys of its own style.
 */
public class BaseAttrElement {

    /**
     * Called with each attribute of the tag; the keys a subclass does not know are dropped.
     */
    public void applyProperty(String key, String value) {
    }
}
