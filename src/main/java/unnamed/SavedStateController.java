/*
 * Owns a SavedStateRegistry for a StateRegistryOwner and forwards save and restore to it on the
 * main thread. Restore must happen while the owner's lifecycle is still INITIALIZED. It then adds
 * a Recreator observer to the owner and restores the registry from the bundle. In any later state
 * it throws IllegalStateException.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {
    public final StateRegistryOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    @MainThread
    public void performSave(@NonNull Bundle outBundle) {
        this.savedStateRegistry.performSave(outBundle);
    }

    @MainThread
    public void performRestore(@Nullable Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(new Recreator(this.owner));
            this.savedStateRegistry.performRestore(lifecycle, savedState);
            return;
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }

    public SavedStateController(StateRegistryOwner owner) {
        this.owner = owner;
        // Each controller gets its own new registry; create is a static shortcut for this
        // constructor.
        this.savedStateRegistry = new SavedStateRegistry();
    }

    @NonNull
    public static SavedStateController create(@NonNull StateRegistryOwner owner) {
        return new SavedStateController(owner);
    }

    @NonNull
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }
}
