/*
 * Deprecated interface that adds a non-null Lifecycle getter to MarkRenderer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

@Deprecated
public interface LegacyLifecycleOwner extends MarkRenderer {
    @NonNull
    Lifecycle getLifecycle();
}
