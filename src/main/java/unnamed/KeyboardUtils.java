package unnamed;

import android.app.Activity;
import android.content.Context;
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

    public static void showSoftInput(Context context, View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(Context context, View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}
