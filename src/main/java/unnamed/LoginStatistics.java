package unnamed;

import android.app.Activity;

/**
 * Click and back events of the login pages, with the page they happened on.
 */
public class LoginStatistics {

    public static void logClick(Activity activity, String button) {
        EventTracker.getInstance().setIntent(activity.getIntent())
                .put("page", activity.getClass().getSimpleName())
                .put("button", button)
                .track("login.click");
    }

    public static void logBack(Activity activity) {
        EventTracker.getInstance().setIntent(activity.getIntent())
                .put("page", activity.getClass().getSimpleName())
                .track("login.back");
    }
}
