package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * Lays a solution screen's content out as the screen's own content would be: clear of the system
 * bars where the screen asks for it.
 */
public class SolutionViewUtils {

    public static void applyLayout(BaseActivity activity, ViewGroup container) {
        container.setFitsSystemWindows(activity.useFitsSystemWindows());
        container.requestApplyInsets();
    }
}
