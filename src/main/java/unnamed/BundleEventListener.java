package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Listener interface for triggered events.
 */
public interface BundleEventListener {
    /**
     * Called when an event is triggered.
     *
     * @param type the type of the triggered event.
     * @param data the data for the triggered event.
     */
    void onEvent(@NonNull final String type, @NonNull final Bundle data);
}
