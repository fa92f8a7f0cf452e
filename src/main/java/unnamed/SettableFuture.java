/*
 * Future completed from outside the class: set and setException expose the base class's completion
 * methods publicly and return whether this call completed the future, and create builds a new
 * empty one.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.concurrent.futures.AbstractResolvableFuture;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class SettableFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(@Nullable V v) {
        return super.set(v);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }
}
