/*
 * Helps lay out views: it copies one view's measured height onto another, either at once or after
 * a short delay, and sets outline providers on a collapsing toolbar and its app bar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutUtils2 {

    public static final LayoutUtils2 instance = new LayoutUtils2();

    public static final void scheduleHeightSync(View target, View source) {
        if (target == null || source == null) {
            return;
        }

        // The 15 ms delay makes the source's height be read after a later layout pass. A view that
        // has not been laid out yet reports 0.
        target.postDelayed(() -> {
            syncHeight(target, source);
        }, 15);
    }

    /**
     * The target must already have LayoutParams. The params object is changed and then set again
     * so that the view requests a new layout.
     */
    public static final void syncHeight(View target, View source) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = source.getHeight();
        target.setLayoutParams(layoutParams);
    }

    public final void setupOutline(CollapsingToolbarLayout collapsingToolbarLayout, AppBarLayout appBarLayout) {
        collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        // A null provider gives the app bar no outline, so its elevation casts no shadow.
        appBarLayout.setOutlineProvider(null);
    }
}
