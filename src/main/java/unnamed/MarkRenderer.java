package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx's LifecycleOwner under the name that the renders and presenters take their
 * host (FbActivity, FbFragment) by.
 */
public interface MarkRenderer extends LifecycleOwner {
}
