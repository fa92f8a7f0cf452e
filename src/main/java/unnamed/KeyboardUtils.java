package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /** Hides the keyboard and takes the focus off the view that had it. */
    public static void hideKeyboard(Activity activity, View view) {
        View focused = activity.getCurrentFocus();
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(focused != null ? focused : view);
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
