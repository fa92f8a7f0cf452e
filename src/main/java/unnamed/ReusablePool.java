package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for providing & recycling objects. Items can be acquired from
 * a pool, used, and then put back in so others can use them too.
 */
public interface ReusablePool<T> {

    /** Acquire an item from the pool, or {@code null} if none is available. */
    @Nullable
    T acquire();

    /** Return an item that is no longer being used to the pool. */
    boolean release(@NonNull T instance);
}
