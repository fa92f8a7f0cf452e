package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Whether a screen (or the screen that holds a view) can still be touched by a late result.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isAlive(Activity activity) {
        return PermissionUtils.isActivityAlive(activity);
    }

    public static boolean isAlive(View view) {
        return view != null && isAlive(findActivity(view));
    }

    public static Activity findActivity(View view) {
        return ContextUtils2.getActivity(view);
    }
}
