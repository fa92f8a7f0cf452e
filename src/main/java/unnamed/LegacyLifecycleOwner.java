package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public interface LegacyLifecycleOwner extends MarkRenderer {
    /**
     * Deprecated interface; callers may rely on getLifecycle never returning null.
     */
    @NonNull
    pv getLifecycle();
}
