/*
 * Places an overlay view inside a container view and toggles its visibility.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayContainer {
    void attachToContainer(ViewGroup containerView, View overlayView);

    void setVisibility(int visibility);
}
