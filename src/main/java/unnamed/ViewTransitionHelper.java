package unnamed;

import android.view.View;

/**
 * Crossfades from one view to another laid over it (the question to the word's detail), then
 * tells the caller with the view that is now shown.
 */
public final class ViewTransitionHelper {

    private static final long DURATION = 300;

    private ViewTransitionHelper() {
    }

    public static void transit(View from, View to, Callback<View> onEnd) {
        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        if (from != null) {
            from.animate().alpha(0f).setDuration(DURATION).start();
        }
        to.animate().alpha(1f).setDuration(DURATION).withEndAction(() -> {
            if (onEnd != null) {
                onEnd.accept(to);
            }
        }).start();
    }
}
