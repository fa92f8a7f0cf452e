package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the advertising ids that the phone makers' providers return, in the app's preferences,
 * one entry per maker and id name.
 */
public class OaidCache {

    public static final String PREFS_NAME = "oaid_cache";

    public static void put(Context context, String maker, String name, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(maker + "_" + name, value).apply();
    }
}
