package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by the generated *Binding classes: the root view of the inflated layout.
 */
public interface ViewBinding2 {
    @NonNull
    View getRoot();
}
