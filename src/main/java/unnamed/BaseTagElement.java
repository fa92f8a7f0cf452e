/*
 * Holds an element's id, label, description and parent link; attribute text is parsed into
 * key-value pairs, and each pair is applied through setAttribute, which here recognises only the
 * id key.
 */
package unnamed;

import java.util.HashMap;

public class BaseTagElement {

    public String id;
    public String label;
    public String description;
    public BaseTagElement parent;

    public String getId() {
        return id;
    }

    public BaseTagElement getParent() {
        return parent;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Every parsed pair goes through setAttribute, so keys other than id are dropped unless an
     * overriding setAttribute handles them.
     */
    public void parseAttributes(String attributeStr) {
        HashMap<String, String> attributes = AttributeParser.parse(attributeStr);
        for (String key : attributes.keySet()) {
            setAttribute(key, attributes.get(key));
        }
    }

    public void setAttribute(String key, String value) {
        if ("id".equals(key)) {
            id = value;
        }
    }

    public void setParent(BaseTagElement parent) {
        this.parent = parent;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
