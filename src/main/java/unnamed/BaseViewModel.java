package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: androidx's ViewModel, kept by ViewModelProviderFactory for as
 * long as its owner lives.
 */
public abstract class BaseViewModel extends ViewModel {
}
