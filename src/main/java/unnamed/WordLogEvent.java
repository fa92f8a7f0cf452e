package unnamed;

import android.app.Activity;

/**
 * The statistics event of a word's detail being opened while studying.
 */
public class WordLogEvent implements Runnable {

    private final Activity activity;

    public WordLogEvent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventTracker.create().put("current_page", activity.getClass().getSimpleName()).track("ky_word_detail_open");
    }
}
