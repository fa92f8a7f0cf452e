package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx's ViewModelProvider under its short name: a gets the owner's model of a class, b gets it
 * under a key; {@link b} is its Factory, whose w makes a model.
 */
public class bw extends ViewModelProvider {

    public bw(@NonNull ViewModelStoreOwner owner) {
        super(owner);
    }

    public bw(@NonNull ViewModelStoreOwner owner, @NonNull ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    @NonNull
    public <T extends ViewModel> T a(@NonNull Class<T> modelClass) {
        return get(modelClass);
    }

    @NonNull
    public <T extends ViewModel> T b(@NonNull String key, @NonNull Class<T> modelClass) {
        return get(key, modelClass);
    }

    public interface b extends ViewModelProvider.Factory {

        @NonNull
        <T extends aw> T w(@NonNull Class<T> modelClass);

        @NonNull
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) w((Class) modelClass);
        }
    }
}
