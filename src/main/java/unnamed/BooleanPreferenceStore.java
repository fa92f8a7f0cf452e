/*
 * Reads and writes single values in app-private SharedPreferences files named by the caller,
 * opening the file through the app context on every call. The generic get and put handle boolean,
 * int, long, float and string values, while the typed helpers go straight to SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in named preference stores; get returns the default's type.
 */
public class BooleanPreferenceStore {

    private static SharedPreferences prefs(String store) {
        return AppContext.getApp().getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String store, String key, T def) {
        SharedPreferences prefs = prefs(store);
        if (!prefs.contains(key)) {
            return def;
        }
        Object value = prefs.getAll().get(key);
        // The stored value's class must match the default's, so a stored Integer asked for with a
        // Long default yields the default instead of a ClassCastException at the caller. A null
        // default skips this check, and the raw value is cast unchecked.
        if (def != null && value != null && !def.getClass().isInstance(value)) {
            return def;
        }
        return (T) value;
    }

    public static void put(String store, String key, Object value) {
        SharedPreferences.Editor editor = prefs(store).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString(), so it comes back as a String, and a get
            // with a non-String default then returns the default.
            editor.putString(key, value.toString());
        }
        // apply() changes the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static void set(String store, String key, Object value) {
        put(store, key, value);
    }

    public static boolean getBoolean(String store, String key, boolean def) {
        return prefs(store).getBoolean(key, def);
    }

    public static void putBoolean(String store, String key, boolean value) {
        prefs(store).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String store, String key, int def) {
        return prefs(store).getInt(key, def);
    }

    public static void putInt(String store, String key, int value) {
        prefs(store).edit().putInt(key, value).apply();
    }

    public static void remove(String store, String key) {
        prefs(store).edit().remove(key).apply();
    }
}
