/*
 * Writes error reports and breadcrumbs to the Android log under one tag. The static report and log
 * methods name a source by its text or class, and the instance methods format a tag with an
 * optional map. The only shared state is currentPage: enter sets it, leave may clear it, and each
 * error report appends it, so a report made before any enter or after a matching leave ends with
 * "on null".
 */
package unnamed;

import android.util.Log;

import java.util.Map;

/**
 * Reports errors and breadcrumbs to the log. enter/leave keep the page the user is on, which each
 * later report names.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter instance = new ErrorReporter();
    /**
     * Volatile so a page set by enter on one thread is seen by a report made on another.
     */
    private static volatile String currentPage;

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void enter(String category, Class<?> page) {
        currentPage = page.getName();
        Log.d(TAG, "enter " + category + " " + currentPage);
    }

    public static void leave(String category, Class<?> page) {
        Log.d(TAG, "leave " + category + " " + page.getName());
        // The name is compared so that a late leave of an older page keeps the newer one: after
        // enter A, enter B, leave A, reports still name B.
        if (page.getName().equals(currentPage)) {
            currentPage = null;
        }
    }

    public static void report(Object source, Throwable e) {
        Log.e(TAG, name(source) + " on " + currentPage, e);
    }

    public static void report(Object record) {
        Log.e(TAG, String.valueOf(record) + " on " + currentPage);
    }

    public static void reportError(Object source, Throwable e) {
        report(source, e);
    }

    public static void log(Object source, String message) {
        Log.w(TAG, name(source) + ": " + message);
    }

    public static void log(Object source, Throwable e) {
        Log.w(TAG, name(source), e);
    }

    public static void log(Object source, String message, Throwable e) {
        Log.w(TAG, name(source) + ": " + message, e);
    }

    public void report(String tag, Map<String, String> tags, String message) {
        // A null tags map is left out; otherwise the map's own text and a space come before the
        // message.
        Log.e(TAG, "[" + tag + "] " + (tags == null ? "" : tags + " ") + message + " on " + currentPage);
    }

    public void log(String tag, Map<String, String> tags, String message) {
        Log.i(TAG, "[" + tag + "] " + (tags == null ? "" : tags + " ") + message);
    }

    /**
     * A String source is logged as it is, so callers can pass a label; any other object is named
     * by its simple class name.
     */
    private static String name(Object source) {
        if (source == null) {
            return "null";
        }
        return source instanceof String ? (String) source : source.getClass().getSimpleName();
    }
}
