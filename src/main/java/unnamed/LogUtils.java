package unnamed;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Debug and error logging to logcat, tagged with the caller's class (or a given tag); and the page
 * now shown, with the properties its events carry.
 */
public class LogUtils {
    private static final LogUtils instance = new LogUtils();
    private static final Map<Object, Map<String, Object>> pageProperties = new WeakHashMap<>();

    private WeakReference<PageInfo.TipTarget> currentPage;

    public static LogUtils getInstance() {
        return instance;
    }

    public static synchronized void setPageProperties(Object page, Map<String, Object> properties) {
        pageProperties.put(page, properties);
    }

    public synchronized Map<String, Object> getPageProperties(Object page) {
        return pageProperties.get(page);
    }

    /** Logs the page's view; a page with a statistics id becomes the current one. */
    public void trackPage(Object page) {
        if (page instanceof PageInfo.TipTarget) {
            currentPage = new WeakReference<>((PageInfo.TipTarget) page);
        }
        Map<String, Object> properties = getPageProperties(page);
        logEvent("page " + tag(page) + (properties != null ? " " + properties : ""));
    }

    public PageInfo.TipTarget getCurrentPage() {
        return currentPage != null ? currentPage.get() : null;
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    public static void error(Object caller, Throwable e) {
        Log.e(tag(caller), String.valueOf(e.getMessage()), e);
    }

    /** A key of the app's state (the course, the episode) that the log lines after it belong to. */
    public static void setKey(String key, Object value) {
        log("key", key + "=" + value);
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
