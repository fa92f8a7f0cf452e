/*
 * Contract for supplying a non-null set of ProviderItem values.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ItemsProvider {
    @NonNull
    Set<ProviderItem> getItems();
}
