package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The mask behind a collapsing header's title bar: it starts clear (the header is expanded) and
 * takes the height that the header keeps when collapsed, so that the faded-in mask covers just the
 * title bar.
 */
public class AppBarAlphaHelper {

    public static void bind(CollapsingToolbarLayout toolbarLayout, View mask) {
        mask.setAlpha(0f);
        toolbarLayout.post(() -> {
            int height = toolbarLayout.getMinimumHeight();
            if (height > 0) {
                ViewGroup.LayoutParams lp = mask.getLayoutParams();
                lp.height = height;
                mask.setLayoutParams(lp);
            }
        });
    }
}
