/*
 * Static logcat helpers that take an owner object and use its simple class name as the tag, plus
 * plain overloads that take the tag as a string.
 */
package unnamed;

import android.util.Log;

/**
 * Logcat logging tagged with the caller's class.
 */
public class LogUtils2 {

    /**
     * A null owner logs under "app" instead of throwing.
     */
    public static String tag(Object owner) {
        return owner == null ? "app" : owner.getClass().getSimpleName();
    }

    public static void logException(Object owner, Throwable e) {
        // This overload logs only the throwable, with no message of its own.
        Log.w(tag(owner), e);
    }

    public static void logError(Object owner, Throwable e) {
        Log.e(tag(owner), "", e);
    }

    public static void e(Object owner, String message, Throwable e) {
        Log.e(tag(owner), message, e);
    }

    /**
     * A String owner is used as the tag itself; tag() would otherwise give "String".
     */
    public static void log(Object owner, String message) {
        Log.d(owner instanceof String ? (String) owner : tag(owner), message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
