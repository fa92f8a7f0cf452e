/*
 * Plays the like effect by building new AnimatorSets on each call and remembering, per animation
 * view, the set that is running, so a quick second like replaces the first instead of layering on
 * it. RUNNING holds its views weakly, so a view that is no longer used does not stay in the map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The "+1" that rises over a like button when something is liked: the animation view shows, grows
 * and fades out, then hides again; the count beside it, when given, pops once.
 */
public class LikeAnimUtils {

    /**
     * In milliseconds; the count pop takes half of it, 300.
     */
    public static final long DURATION = 600;

    private static final Map<View, AnimatorSet> RUNNING = new WeakHashMap<>();

    public static void playLikeAnimation(View animView, View countView) {
        if (animView != null) {
            animView.animate().cancel();
            // The previous set is removed before it is cancelled, so its end listener, which the
            // cancel triggers, finds no entry and leaves the map alone; its reset also runs before
            // the new start values below.
            AnimatorSet previous = RUNNING.remove(animView);
            if (previous != null) {
                previous.cancel();
            }
            animView.setVisibility(View.VISIBLE);
            animView.setAlpha(1f);
            // The start values are set before the set starts, so a reused view always begins from
            // the same state.
            animView.setScaleX(0.6f);
            animView.setScaleY(0.6f);
            animView.setTranslationY(0f);
            AnimatorSet set = new AnimatorSet();
            // The rise is 20dp converted to pixels, e.g. -60px at density 3.
            set.playTogether(ObjectAnimator.ofFloat(animView, View.SCALE_X, 0.6f, 1.2f),
                    ObjectAnimator.ofFloat(animView, View.SCALE_Y, 0.6f, 1.2f),
                    ObjectAnimator.ofFloat(animView, View.TRANSLATION_Y, 0f, -animView.getResources().getDisplayMetrics().density * 20),
                    ObjectAnimator.ofFloat(animView, View.ALPHA, 1f, 0f));
            set.setDuration(DURATION);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the set still registered for this view removes itself, so a replaced
                    // set's end does not drop its successor.
                    if (RUNNING.get(animView) == animation) {
                        RUNNING.remove(animView);
                    }
                    animView.setVisibility(View.GONE);
                    animView.setTranslationY(0f);
                    animView.setAlpha(1f);
                }
            });
            RUNNING.put(animView, set);
            set.start();
        }
        if (countView != null) {
            // The pop is not tracked, so likes in quick succession start overlapping pops on the
            // count view.
            AnimatorSet pop = new AnimatorSet();
            pop.playTogether(ObjectAnimator.ofFloat(countView, View.SCALE_X, 1f, 1.3f, 1f),
                    ObjectAnimator.ofFloat(countView, View.SCALE_Y, 1f, 1.3f, 1f));
            pop.setDuration(DURATION / 2);
            pop.start();
        }
    }
}
