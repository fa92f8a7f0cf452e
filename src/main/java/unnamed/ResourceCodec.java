/*
 * Contract, for API 21 and up, returning an int value for a resource id, plus a name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RequiresApi(21)
public interface ResourceCodec {
    int getValueAt(int resId);

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    String getName();
}
