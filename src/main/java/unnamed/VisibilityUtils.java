package unnamed;

import android.view.View;

/**
 * A shown flag as a view visibility: hidden views give up their space.
 */
public final class VisibilityUtils {

    private VisibilityUtils() {
    }

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
