package unnamed;

import androidx.core.util.Pools;

/**
 * A pool that keeps at most maxPoolSize released instances; releasing into a full pool drops the
 * instance.
 */
public class BoundedPool<T> extends Pools.SimplePool<T> implements ReusablePool<T> {

    public BoundedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
