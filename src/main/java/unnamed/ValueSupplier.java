/*
 * Supplies a non-null ConfigValues on API 21 and later; get is restricted to its library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RequiresApi(21)
public interface ValueSupplier<T> {
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    ConfigValues get();
}
