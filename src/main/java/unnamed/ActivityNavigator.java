package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app over: the task is cleared and the launcher screen opens, as after a change that
 * ends the session.
 */
public class ActivityNavigator {

    public static void clearTaskAndRestart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
