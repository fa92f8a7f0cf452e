package unnamed;

import android.util.Log;

/**
 * Debug and error logging to logcat, tagged with the caller's class (or a given tag).
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    public static void error(Object caller, Throwable e) {
        Log.e(tag(caller), String.valueOf(e.getMessage()), e);
    }

    public static void logEvent(String event) {
        Log.i("event", event);
    }

    public static String tag(Object caller) {
        if (caller == null) {
            return "LogUtils";
        }
        if (caller instanceof String) {
            return (String) caller;
        }
        if (caller instanceof Class) {
            return ((Class<?>) caller).getSimpleName();
        }
        return caller.getClass().getSimpleName();
    }
}
