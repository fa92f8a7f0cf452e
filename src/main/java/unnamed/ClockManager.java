package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The seconds spent on each question of one exercise, kept on the device (beside the scratch pads)
 * until the exercise is submitted; flush writes what it holds, or drops the record once cleared.
 */
public class ClockManager {
    public static final String STORE = "business_question";

    public final String key;
    public final Map<Long, Integer> seconds = new HashMap<>();

    public ClockManager(long exerciseId) {
        this.key = String.format("exercise_clock_%s", exerciseId);
        String json = BooleanPreferenceStore.get(STORE, key, (String) null);
        Map<String, Double> saved = json == null ? null : JsonUtils2.fromJson(json, Map.class);
        if (saved != null) {
            for (Map.Entry<String, Double> entry : saved.entrySet()) {
                seconds.put(Long.valueOf(entry.getKey()), entry.getValue().intValue());
            }
        }
    }

    public void clear() {
        seconds.clear();
    }

    public void flush() {
        if (seconds.isEmpty()) {
            BooleanPreferenceStore.remove(STORE, key);
        } else {
            BooleanPreferenceStore.put(STORE, key, JsonUtils2.toJson(seconds));
        }
    }
}
