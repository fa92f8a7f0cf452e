/*
 * Converts between dp, sp and pixels using Resources.getSystem() display metrics, except the two
 * Context overloads, which use that context's metrics. Integer results are rounded with
 * Math.round. The alias methods forward to dp2px, sp2px or dpToPxFloat, so changing one of those
 * changes all of its aliases.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels with the display's metrics.
 */
public class DensityUtils {

    public static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // For example, 3 dp at density 2.75 gives 8.25, which rounds to 8.
        return Math.round(dp * density());
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static float dpToPxFloat(float dp) {
        // Not rounded, so a fraction of a pixel is kept: 3 dp at density 2.75 stays 8.25.
        return dp * density();
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int sp(float sp) {
        return sp2px(sp);
    }

    public static int px2dp(float px) {
        // The inverse of dp2px, also rounded: 8 px at density 2.75 gives about 2.91, which rounds
        // to 3 dp.
        return Math.round(px / density());
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static float dp2pxFloat(float dp) {
        return dpToPxFloat(dp);
    }

    public static float floatDp2px(float dp) {
        return dpToPxFloat(dp);
    }

    public static float dpToPxExact(float dp) {
        return dpToPxFloat(dp);
    }
}
