/*
 * Animates a view's layout width from a start value down to zero with a ValueAnimator, setting the
 * layout params again on every frame, and calls an optional listener when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Small view animations. */
public final class AnimationHelper {

    public interface EndListener {
        void onEnd(Animator animation);
    }

    /** Shrinks the view's width from the given width to nothing in 300 ms, then tells the listener. */
    public static void collapse(View view, int fromWidth, EndListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(fromWidth, 0);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            // The view must already have layout params, because the same params object is changed
            // and set back on every frame.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null listener is allowed; the animation then ends without a callback.
                if (listener != null) {
                    listener.onEnd(animation);
                }
            }
        });
        animator.start();
    }
}
