package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * androidx's OnBackPressedCallback, as the screens add it to their back-press dispatcher; they
 * override handleBackPress, or handleBackPressed, or handleOnBackPressed itself.
 *
 * @param enabled The default value of [isEnabled].
 */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    /**
     * A copy-on-write list, so handles may add or remove themselves during cancelAll; the loop
     * iterates a snapshot.
     */
    public CopyOnWriteArrayList<CancelHandle> mEnabledCallbacks = new CopyOnWriteArrayList<>();

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        handleBackPress();
    }

    /**
     * Override this function to handle a back press.
     */
    @MainThread
    public void handleBackPress() {
        handleBackPressed();
    }

    @MainThread
    public void handleBackPressed() {
    }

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
