/*
 * Applies a NORMAL-style blur mask to the builder, passing the five integers through unchanged
 * with a fixed byte argument of 15.
 */
package unnamed;

import android.graphics.BlurMaskFilter;

public final class BlurUtils {
    public static BlurShadowBuilder applyBlur(BlurShadowBuilder target, int i, int i2, int i3, int i4, int i5) {
        return target.setBlurMask(i, i2, i3, i4, i5, (byte) 15, BlurMaskFilter.Blur.NORMAL);
    }
}
