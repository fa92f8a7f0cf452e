package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tags of what the user is looking at (course, lecture, SPU), which the error reports carry; a
 * later put of the same key replaces the value.
 */
public class TraceTags {
    public static final Map<String, String> tags = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        tags.put(key, String.valueOf(value));
        ErrorReporter.log("TraceTags", key + "=" + value);
    }
}
