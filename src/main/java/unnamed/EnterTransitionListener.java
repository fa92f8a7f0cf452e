package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * Runs the given action when a screen's enter transition ends, unless the screen is gone by then.
 */
public class EnterTransitionListener extends TransitionListenerAdapter {
    public final Activity activity;
    public final Runnable onEnd;

    public EnterTransitionListener(Activity activity, Runnable onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        transition.removeListener(this);
        if (onEnd != null && !activity.isFinishing() && !activity.isDestroyed()) {
            onEnd.run();
        }
    }
}
