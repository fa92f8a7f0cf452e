/*
 * Process-wide string store backed by one SharedPreferences file opened in private mode (0). init
 * must run first to create the single instance; until then getInstance throws a RuntimeException.
 * The preferences and editor live in static fields set by that one constructor call, and every
 * write commits synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class OaidPreferences {
    public static OaidPreferences instance;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sp;

    public OaidPreferences(Context context) {
        sp = context.getSharedPreferences("sso_oaid_save.txt", 0);
        editor = sp.edit();
    }

    public static synchronized void init(Context context) {
        synchronized (OaidPreferences.class) {
            // Later init calls are ignored, even when they pass a different Context.
            if (instance == null) {
                instance = new OaidPreferences(context);
            }
        }
    }

    public static synchronized OaidPreferences getInstance() {
        OaidPreferences preferences;
        synchronized (OaidPreferences.class) {
            if (instance != null) {
                preferences = instance;
            } else {
                throw new RuntimeException("please init first!");
            }
        }
        return preferences;
    }

    public final synchronized String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public final synchronized void putString(String key, String value) {
        // commit writes to disk on the calling thread before returning; its boolean result is
        // dropped.
        editor.putString(key, value).commit();
    }
}
