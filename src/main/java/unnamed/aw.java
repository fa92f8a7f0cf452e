package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * androidx's ViewModel under the short name its callers extend.
 */
public abstract class aw extends ViewModel {
}
