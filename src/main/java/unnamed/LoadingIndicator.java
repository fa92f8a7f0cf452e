/*
 * Each call with true starts a new rotation, which replaces any animation already running on the
 * view. A call with false clears whatever animation the view has.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** Turns a view round and round while something it started is loading. */
public class LoadingIndicator {
    public final View view;

    public LoadingIndicator(View view) {
        this.view = view;
    }

    public void setLoading(boolean loading) {
        if (!loading) {
            view.clearAnimation();
            return;
        }
        // The view pivots at its own centre and turns once every 1000 ms at an even speed,
        // repeating until cleared.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
