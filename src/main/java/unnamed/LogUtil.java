/*
 * Static wrappers over android.util.Log: debug messages, errors with an empty message, and
 * warnings carrying a throwable.
 */
package unnamed;

import android.util.Log;

/**
 * Logcat logging under a tag.
 */
public class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void logException(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
