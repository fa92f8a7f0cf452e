/*
 * Small checks that accept null: whether an activity can still be used, and which activity a
 * context or fragment belongs to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public class PermissionUtils {
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a context that is neither
        // gives null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Fragment fragment) {
        return fragment == null ? null : fragment.getActivity();
    }

    /**
     * Null and length zero both count as empty.
     */
    public static boolean isNotEmpty(String[] array) {
        return array != null && array.length > 0;
    }
}
