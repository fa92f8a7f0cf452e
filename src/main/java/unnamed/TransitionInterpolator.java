package unnamed;

import android.view.animation.Interpolator;

/**
 * The sale panel's slide and fade: fast at first, slowing down to the end.
 */
public class TransitionInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
