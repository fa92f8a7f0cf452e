/*
 * Supplies a non-null FragmentCache to callers that need a view model store.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ViewModelStoreProvider {

    @NonNull
    FragmentCache getViewModelStore();
}
