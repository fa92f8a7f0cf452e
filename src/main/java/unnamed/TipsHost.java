package unnamed;

import android.app.Activity;

/**
 * The screen that the recite-word tips belong to; the tips are kept per user.
 */
public class TipsHost {

    private final Activity activity;

    public TipsHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isAlive() {
        return activity != null && !activity.isFinishing();
    }
}
