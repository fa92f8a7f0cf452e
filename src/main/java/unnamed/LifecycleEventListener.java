package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

/**
 * androidx's LifecycleEventObserver under the name the exercise events take it by: one callback
 * for every lifecycle event.
 */
public interface LifecycleEventListener extends LifecycleEventObserver {
}
