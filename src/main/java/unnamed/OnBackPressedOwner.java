/*
 * Contract for a MarkRenderer that also exposes a non-null dispatcher for handling back presses.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

public interface OnBackPressedOwner extends MarkRenderer {
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
