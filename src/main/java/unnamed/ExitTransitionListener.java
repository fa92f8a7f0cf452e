package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * Runs the given action (usually the real finish) when a screen's exit transition ends.
 */
public class ExitTransitionListener extends TransitionListenerAdapter {
    public final Activity activity;
    public final Runnable onEnd;

    public ExitTransitionListener(Activity activity, Runnable onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        transition.removeListener(this);
        if (onEnd != null && !activity.isDestroyed()) {
            onEnd.run();
        }
    }
}
