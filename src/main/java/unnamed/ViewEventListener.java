/*
 * Callbacks that receive a view when it is shown, hidden or clicked.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewClicked(View view);
}
