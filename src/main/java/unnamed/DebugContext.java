package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app was last doing (e.g. the url a web page shows), kept for a debug or crash report.
 */
public class DebugContext {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        values.put(key, value == null ? "" : value);
    }
}
