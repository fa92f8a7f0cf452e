/*
 * Receives notice when an ActionModeBase starts or finishes, and may return one, or null, for a
 * starting Callback2.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeBase actionModeCompat);

    void onSupportActionModeStarted(ActionModeBase actionModeCompat);

    @Nullable
    ActionModeBase onWindowStartingSupportActionMode(ActionModeBase.Callback2 callback);
}
