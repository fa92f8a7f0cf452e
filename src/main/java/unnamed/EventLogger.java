package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * The app's event log: named events, numbered events with their parameters, and tagged records
 * with extra values (these go to the error reporter's log).
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    private static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public static void logEvent(String event) {
        EventTracker.getInstance().logEvent(event);
    }

    public static void log(long eventId, Object... params) {
        Log.d(TAG, eventId + " " + Arrays.toString(params));
    }

    public void log(String tag, Map<String, String> extra, String message) {
        ErrorReporter.getInstance().log(tag, extra, message);
    }
}
