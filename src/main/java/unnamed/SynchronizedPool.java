package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Runs every acquire and release under one private lock, so callers on different threads never
 * touch SimplePool's state at the same time.
 */
public class SynchronizedPool<T> extends Pools.SimplePool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(@NonNull T instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }
}
