package unnamed;

import android.app.Activity;

/**
 * The statistics event of a kaoyan screen (a word's detail, the English exercise) being shown, sent
 * once by ReciteLogger.executeOnce.
 */
public class ActivityCallback implements Runnable {

    private final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventTracker.create().put("current_page", activity.getClass().getSimpleName()).track("ky_page_show");
    }
}
