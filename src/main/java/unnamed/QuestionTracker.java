package unnamed;

import android.util.Log;

import com.vallenix.android.business.moment.bean.Question;

/**
 * Logs the user's actions on a question, as ClickLogger does for clicks.
 */
public class QuestionTracker {
    private static final String TAG = "QuestionTracker";

    /** How long (ms) a question's page stayed open; source tells which page (1: the detail). */
    public static void trackStay(Question question, long duration, int source, String pageId) {
        Log.d(TAG, "stay " + question.getId() + " " + duration + "ms source=" + source + " pageId=" + pageId);
    }
}
