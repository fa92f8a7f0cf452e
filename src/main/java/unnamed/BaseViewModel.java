package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: androidx's ViewModel, kept by ViewModelProviderFactory for as
 * long as its owner lives.
 */
public abstract class BaseViewModel extends ViewModel {

    // Declared here so that FragmentCache, in this package, can clear the models it holds.
    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /** Another model took this one's key in a FragmentCache: this one is cleared. */
    public void onReplaced() {
        onCleared();
    }
}
