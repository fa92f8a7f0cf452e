/*
 * Converts dp and sp to whole pixels with the system display metrics, rounding with Math.round. It
 * also sets text sizes in sp and shows toasts through ToastUtils.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * dp and sp to pixels with the display's metrics.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        // For example, 16 dp at density 3 gives 48 px, while 0.1 dp at density 3 gives 0.3, which
        // rounds to 0.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    /** Sets a text view's size in sp. */
    public static void applyTextSize(TextView textView, float sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static void showToast(CharSequence message) {
        ToastUtils.show(message);
    }

    public static void toast(CharSequence message) {
        // Does the same as showToast.
        ToastUtils.show(message);
    }
}
