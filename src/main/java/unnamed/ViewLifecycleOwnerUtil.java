/*
 * Stores an owner on a view under the lifecycle library's view-tree owner tag id; passing null
 * clears it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.runtime.R;

public class ViewLifecycleOwnerUtil {

    public static void setLifecycleOwner(@NonNull View view,
                                         @Nullable MarkRenderer owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }
}
