package unnamed;

import android.app.Activity;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The screen on top, as ActivityManager2 (which follows the app's screens) knows it.
 */
public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public static Activity getTopActivity() {
        return ActivityManager2.getInstance().getTopActivity();
    }

    public FbActivity getCurrentActivity() {
        return ActivityManager2.getInstance().getCurrentActivity();
    }
}
