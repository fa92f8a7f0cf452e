/*
 * Typed value with its class, size and a recycle hook.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Resource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
