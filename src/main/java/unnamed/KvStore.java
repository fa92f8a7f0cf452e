/*
 * Wraps one SharedPreferences file for string reads and writes; of(name) opens the named file in
 * private mode through the app context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named key-value store kept in the app's shared preferences.
 */
public class KvStore {

    public final SharedPreferences prefs;

    public KvStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KvStore of(String name) {
        return new KvStore(AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        // Returns null for a missing key.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() saves to disk in the background; the new value can be read back at once.
        prefs.edit().putString(key, value).apply();
    }
}
