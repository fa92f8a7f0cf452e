package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Statistics of the word study screens: page views, and events sent once per app run.
 */
public final class ReciteLogger {

    private static final Set<String> SENT = new HashSet<>();

    private ReciteLogger() {
    }

    /** A page view of the screen, under the given title or the screen's name. */
    public static void logPageView(Activity activity, String tiCourse, String title) {
        KyAppLogger.logShowByName(tiCourse, title != null ? title : activity.getClass().getSimpleName());
    }

    /** Runs the event once per app run for its kind and key. */
    public static synchronized void executeOnce(Runnable event, Context context, int key) {
        if (SENT.add(event.getClass().getName() + "#" + key)) {
            event.run();
        }
    }

    public static void logEvent(Runnable event, Context context, int key) {
        executeOnce(event, context, key);
    }

    /** The detail of a word shown while studying. */
    public static void logWordDetail(Activity activity, android.view.View detailView, String tiCourse) {
        logPageView(activity, tiCourse, "ky.word.detail");
    }
}
