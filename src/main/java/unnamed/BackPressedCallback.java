package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @param enabled The default value of [isEnabled].
 */
public abstract class BackPressedCallback {
    /**
     * A copy-on-write list, so handles may add or remove themselves during cancelAll; the loop
     * iterates a snapshot.
     */
    public CopyOnWriteArrayList<CancelHandle> mEnabledCallbacks = new CopyOnWriteArrayList<>();

    public boolean mEnabled;

    public BackPressedCallback(boolean enabled) {
        this.mEnabled = enabled;
    }

    @MainThread
    public final boolean isEnabled() {
        return mEnabled;
    }

    @MainThread
    public final void setEnabled(boolean enabled) {
        // Only stores the flag; registered handles are not notified.
        this.mEnabled = enabled;
    }

    /**
     * Override this function to handle a back press.
     */
    @MainThread
    public abstract void handleBackPress();

    // Cancels every registered handle
    @MainThread
    public final void cancelAll() {
        for (CancelHandle callback : mEnabledCallbacks) {
            callback.cancel();
        }
    }

    public void addCallback(@NonNull CancelHandle cancellable) {
        mEnabledCallbacks.add(cancellable);
    }

    public void removeCallback(@NonNull CancelHandle cancellable) {
        mEnabledCallbacks.remove(cancellable);
    }
}
