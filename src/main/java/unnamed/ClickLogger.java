package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logs user actions by their numeric event id, with optional key/value pairs.
 */
public class ClickLogger {
    private static final String TAG = "ClickLogger";
    private static final ClickLogger INSTANCE = new ClickLogger();

    public static ClickLogger getInstance() {
        return INSTANCE;
    }

    /** Logs a click by its key, with the screen it happened on. */
    public void logClick(Context context, String key) {
        Log.d(TAG, context.getClass().getSimpleName() + " " + key);
    }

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
