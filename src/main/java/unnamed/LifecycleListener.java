/*
 * Turns the single onStateChanged callback of LifecycleEventObserver into six per-event methods,
 * all empty by default, so an implementation overrides only the events it needs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer with one method per event; override the ones needed.
 */
public interface LifecycleListener extends LifecycleEventObserver {

    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    default void onStart(@NonNull LifecycleOwner owner) {
    }

    default void onResume(@NonNull LifecycleOwner owner) {
    }

    default void onPause(@NonNull LifecycleOwner owner) {
    }

    default void onStop(@NonNull LifecycleOwner owner) {
    }

    default void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Each of the six events reaches one method; ON_ANY and any other value fall to the
        // default branch and call nothing.
        switch (event) {
            case ON_CREATE:
                onCreate(source);
                break;
            case ON_START:
                onStart(source);
                break;
            case ON_RESUME:
                onResume(source);
                break;
            case ON_PAUSE:
                onPause(source);
                break;
            case ON_STOP:
                onStop(source);
                break;
            case ON_DESTROY:
                onDestroy(source);
                break;
            default:
                break;
        }
    }
}
