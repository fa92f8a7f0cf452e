/*
 * Toggles the wrapped view between VISIBLE and GONE, so a hidden view also gives up its layout
 * space.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityHelper {

    public final View view;

    public ViewVisibilityHelper(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
