package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * The question pages' key-value store (option excludes, text marks): each value is kept as JSON
 * in one preferences file of the app.
 */
public class KeyValueStorage {
    private final SharedPreferences prefs;

    public KeyValueStorage(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        prefs.edit().putString(key, value instanceof String ? (String) value : JsonUtils2.toJson(value)).apply();
    }

    public <T> T get(String key, Type type) {
        String json = prefs.getString(key, null);
        return json == null ? null : type == String.class ? (T) json : JsonUtils2.fromJson(json, type);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
