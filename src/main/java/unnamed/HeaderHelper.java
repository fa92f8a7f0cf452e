package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Makes a collapsing header scroll away exactly its top part: once laid out, the toolbar's
 * minimum height is what remains below that part, so the rest stays pinned.
 */
public class HeaderHelper {

    public static void adjust(CollapsingToolbarLayout toolbarLayout, View header) {
        toolbarLayout.post(() -> {
            int min = toolbarLayout.getHeight() - header.getHeight();
            toolbarLayout.setMinimumHeight(Math.max(0, min));
        });
    }
}
