package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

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
        // a screen may log before its fragment is attached, with no context yet
        Log.d(TAG, (context == null ? null : context.getClass().getSimpleName()) + " " + key);
    }

    public static void log(long eventId) {
        Log.d(TAG, String.valueOf(eventId));
    }

    public static void log(long eventId, String key, String value) {
        Log.d(TAG, eventId + " " + key + "=" + value);
    }

    /** Logs an event with its properties given as key, value, key, value, … */
    public static void log(long eventId, Object... keyValues) {
        Log.d(TAG, eventId + " " + java.util.Arrays.toString(keyValues));
    }

    public static void log(long eventId, String key, boolean value) {
        log(eventId, key, String.valueOf(value));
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

    public static void logEvent(long eventId, Map<String, Object> properties) {
        Log.d(TAG, eventId + " " + properties);
    }

    /** Logs an event by its name (or its id as text). */
    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    public void logEvent(Context context, String event) {
        Log.d(TAG, context.getClass().getSimpleName() + " " + event);
    }

    public void logEvent(Context context, String event, Map<String, String> extras) {
        Log.d(TAG, context.getClass().getSimpleName() + " " + event + " " + extras);
    }

    public void logEventWithExtras(Context context, String event, Map<String, String> extras) {
        logEvent(context, event, extras);
    }
}
