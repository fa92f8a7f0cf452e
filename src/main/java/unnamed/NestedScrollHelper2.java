/*
 * Tracks nested-scroll axes separately for touch and non-touch scrolls, so a fling can end without
 * clearing the axes of an ongoing drag. Any type other than TYPE_NON_TOUCH counts as touch.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class NestedScrollHelper2 {
    public int primaryAxes;
    public int secondaryAxes;

    public NestedScrollHelper2(@NonNull ViewGroup refViewGroup) {
    }

    public int getAxes() {
        // Combines both inputs. For example, vertical touch (2) with horizontal non-touch (1)
        // gives 3.
        return primaryAxes | secondaryAxes;
    }

    public void startNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        setScrollAxes(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    public void setScrollAxes(@NonNull View child, @NonNull View target, int axes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            secondaryAxes = axes;
        } else {
            primaryAxes = axes;
        }
    }

    public void stopNestedScroll(@NonNull View target) {
        resetAxes(target, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Resets only the slot for the given type to SCROLL_AXIS_NONE; the other slot keeps its axes.
     */
    public void resetAxes(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            secondaryAxes = ViewCompat.SCROLL_AXIS_NONE;
        } else {
            primaryAxes = ViewCompat.SCROLL_AXIS_NONE;
        }
    }
}
