package unnamed;

/**
 * androidx's LifecycleObserver under the name the app's observers implement; their
 * OnLifecycleEvent methods are called by the lifecycle they are added to.
 */
public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {
}
