package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Enabled state of a view tree, and whether a view's screen is still alive.
 */
public class ViewStateUtils {

    /** Enables or disables the view and every view under it. */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    /** Whether the screen that shows the view is neither finishing nor destroyed, so images may load into it. */
    public static boolean isAlive(View view) {
        Activity activity = ContextUtils2.getActivity(view);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
