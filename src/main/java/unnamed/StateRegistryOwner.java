/*
 * Extends MarkRenderer with access to an AndroidX SavedStateRegistry, which is annotated as never
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

public interface StateRegistryOwner extends MarkRenderer {

    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
