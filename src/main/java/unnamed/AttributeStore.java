package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of a UBB input element (blank, input), as parsed from its tag.
 */
public class AttributeStore {

    public final Map<String, String> values = new HashMap<>();

    /** A later value of the same name replaces the earlier one. */
    public void put(String name, String value) {
        values.put(name, value);
    }

    /** The element's "id" attribute, or null when the tag has none. */
    public String getId() {
        return values.get("id");
    }
}
