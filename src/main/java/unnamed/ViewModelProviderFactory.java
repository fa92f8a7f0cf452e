package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Hands out the BaseViewModels of an owner (activity or fragment) through androidx's
 * ViewModelProvider: one instance per class (or key), kept until the owner is finished.
 */
public class ViewModelProviderFactory {

    /**
     * Creates the view models that have no no-argument constructor.
     */
    public interface ViewModelFactory {
        @NonNull
        <T extends BaseViewModel> T create(@NonNull Class<T> modelClass);
    }

    public final ViewModelProvider provider;

    public ViewModelProviderFactory(@NonNull ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public ViewModelProviderFactory(@NonNull ViewModelStoreOwner owner, @NonNull final ViewModelFactory factory) {
        provider = new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) factory.create(modelClass.asSubclass(BaseViewModel.class));
            }
        });
    }

    @NonNull
    public <T extends BaseViewModel> T get(@NonNull Class<T> modelClass) {
        return provider.get(modelClass);
    }

    /**
     * The instance kept under key: one owner may hold several of a class, one per key.
     */
    @NonNull
    public <T extends BaseViewModel> T get(@NonNull String key, @NonNull Class<T> modelClass) {
        return provider.get(key, modelClass);
    }

    /** The instance kept under key (get(key, modelClass) under the name the follows tabs use). */
    @NonNull
    public <T extends BaseViewModel> T getKeyed(@NonNull String key, @NonNull Class<T> modelClass) {
        return get(key, modelClass);
    }
}
