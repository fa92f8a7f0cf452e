package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties that the sale pages set once (business name, tiku prefix, guide id) for the tracking
 * events that follow.
 */
public class TrackProperties {
    public static final Map<String, Object> properties = new HashMap<>();

    public static void put(String key, Object value) {
        properties.put(key, value);
    }
}
