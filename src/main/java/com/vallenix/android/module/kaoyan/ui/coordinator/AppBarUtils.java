/*
 * Switches whether the user can drag an AppBarLayout by installing a drag callback on the bar's
 * CoordinatorLayout behavior.
 */
package com.vallenix.android.module.kaoyan.ui.coordinator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Lets a collapsing header be scrolled (dragged) or holds it where it is.
 */
public class AppBarUtils {

    public static void setScrollEnabled(AppBarLayout appBar, boolean enabled) {
        // A bar not laid out by a CoordinatorLayout has no behavior to change, so the call does
        // nothing.
        if (!(appBar.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        // The bar's own behavior is reused when it has one, so its state is kept; otherwise a
        // default one is made.
        AppBarLayout.Behavior behavior = params.getBehavior() instanceof AppBarLayout.Behavior
                ? (AppBarLayout.Behavior) params.getBehavior() : new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // The flag is captured at call time; a later call installs a new callback that
                // replaces this one.
                return enabled;
            }
        });
        params.setBehavior(behavior);
        // The params are set back so the bar takes up a newly made behavior.
        appBar.setLayoutParams(params);
    }
}
