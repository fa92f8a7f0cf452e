package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The data an exercise screen has loaded, kept by key while the screen lives (also across a
 * configuration change), so that a loader asked again hands back what it loaded before instead of
 * asking the server again.
 */
public class LoaderContext {

    public final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        return (T) values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
