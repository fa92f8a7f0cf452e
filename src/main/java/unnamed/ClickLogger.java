package unnamed;

import android.util.Log;

/**
 * Logs user actions by their numeric event id, with optional key/value pairs.
 */
public class ClickLogger {
    private static final String TAG = "ClickLogger";

    public static void log(long eventId) {
        Log.d(TAG, String.valueOf(eventId));
    }

    public static void log(long eventId, String key, String value) {
        Log.d(TAG, eventId + " " + key + "=" + value);
    }

    public static void logClick(long eventId) {
        log(eventId);
    }

    public static void logClick(long eventId, String key, String value) {
        log(eventId, key, value);
    }

    public static void logEvent(long eventId) {
        log(eventId);
    }

    public static void logEvent(long eventId, String key, String value) {
        log(eventId, key, value);
    }
}
