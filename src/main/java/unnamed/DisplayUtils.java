/*
 * Converts dp and sp to pixels by display density; dpToPx adds 0.5 so a later int cast rounds,
 * e.g. 10dp at density 1.5 gives 15.5.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils
{
    public static float dpToPx(final Resources resources, final float n) {
        return n * resources.getDisplayMetrics().density + 0.5f;
    }
    
    public static float spToPx(final Resources resources, final float n) {
        return n * resources.getDisplayMetrics().scaledDensity;
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
