/*
 * Drives a sticky header inside a CoordinatorLayout as the app bar moves: on each app bar change
 * it reads the header's window position, decides whether the open_course_container view accepts
 * clicks, and fades the header as it passes a fixed top offset. The location array and maxTop
 * persist across calls, so each change is judged against the lowest header position seen so far.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ke.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ScreenUtils;
import unnamed.AppContext;

public class LectureAllTrackerBehavior extends CoordinatorLayout.Behavior<View> {

    public final int headerOffset = ScreenUtils.getTopOffset(AppContext.get());
    public int[] location = new int[2];
    /**
     * Largest window Y the header has reached; starts at 0 and never decreases, so it marks the
     * header's resting place.
     */
    public int maxTop = 0;

    public LectureAllTrackerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        View stickyHeader = parent.findViewById(R.id.sticky_header);
        stickyHeader.getLocationInWindow(location);
        // At or below the resting place the container is made clickable; once the header has
        // risen, the distance risen decides.
        if (location[1] >= maxTop) {
            maxTop = location[1];
            resetContainerClickable(parent);
        } else {
            updateContainerClickable(parent, location[1], stickyHeader.getHeight());
        }

        // Fade the sticky header as it scrolls past the top offset
        stickyHeader.getLocationInWindow(location);
        // Distance of the header's bottom edge below headerOffset: with top 30, height 100 and
        // offset 80 it is 50, so alpha is 0.5; clamping gives 0 for top at or above -20 and 1 for
        // top at or below 80.
        float distance = (float) (location[1] + stickyHeader.getHeight() - headerOffset);
        float height = (float) stickyHeader.getHeight();
        float alpha = 1.0f;

        alpha = Math.min(1.0f, Math.max(0.0f, distance * alpha / height));

        stickyHeader.setAlpha(alpha);
        return true;
    }

    public void updateContainerClickable(CoordinatorLayout layout, int top, int height) {
        // Clicks are enabled only after the header has risen by at least its own height: with
        // maxTop 400 and height 100, a top of 300 or less enables them.
        layout.findViewById(R.id.open_course_container).setClickable(top <= maxTop - height);
    }

    public void resetContainerClickable(CoordinatorLayout layout) {
        layout.findViewById(R.id.open_course_container).setClickable(true);
    }
}
