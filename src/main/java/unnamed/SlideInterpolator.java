package unnamed;

import android.view.animation.Interpolator;

/**
 * The slide of a bottom panel coming in or going out: fast at first, easing into its end.
 */
public class SlideInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float rest = 1.0f - input;
        return 1.0f - rest * rest * rest;
    }
}
