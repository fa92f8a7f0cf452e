/*
 * Observer contract that receives a lifecycle event together with the owner it came from.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event);
}
