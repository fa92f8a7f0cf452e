/*
 * Exposes one shared interpolator plus linear interpolation helpers for floats and ints.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    public static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new MainCurveInterpolator();
        new AltCurveInterpolator();
        new ExtraCurveInterpolator();
        new DecelerateInterpolator();
    }

    public static float lerp(float f, float f2, float f3) {
        // Gives f when f3 is 0 and f2 when f3 is 1; for example, lerp(10, 20, 0.25) = 12.5.
        return f + (f3 * (f2 - f));
    }

    public static int lerpInt(int i, int i2, float f) {
        // The offset is rounded; for example, lerpInt(0, 5, 0.5) = 0 + round(2.5) = 3.
        return i + Math.round(f * (i2 - i));
    }
}
