package unnamed;

import android.app.Activity;

import com.vallenix.android.common.activity.FbActivity;

import java.lang.ref.WeakReference;

/**
 * Told when the regular login page replaces the one-tap page: the progress that the one-tap page
 * left on its activity goes away.
 */
public class OneKeyLoginListener {
    public final WeakReference<Activity> activityRef;

    public OneKeyLoginListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void onLoginPageOpened(boolean opened) {
        Activity activity = activityRef.get();
        if (activity instanceof FbActivity) {
            ((FbActivity) activity).getDialogManager().dismissProgress();
        }
    }
}
