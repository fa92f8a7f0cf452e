/*
 * Caches lists of classes under a key made from three classes, and may be used from any thread. A
 * lookup borrows one reusable key from pendingKey, refills it with the three classes, reads the
 * map while holding the map's monitor, then hands the key back. A store always wraps the classes
 * in a new key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 以三个类组成的键缓存类列表
 * <p>
 * 取值时复用同一个键对象，以避免额外的对象分配
 */
public class ClassListCache {

    /**
     * Holds at most one spare key. Because get takes it with getAndSet(null), two concurrent
     * lookups never fill the same key object; the one that finds null allocates its own.
     */
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> classCache = new ArrayMap<>();

    /**
     * 根据三个指定的类从缓存中获取值。如果该组合以前没有存入过，则返回null。可以在任何线程上调用
     *
     * @see #put(Class, Class, Class, List)
     */
    @Nullable
    public List<Class<?>> get(@NonNull Class<?> first, @NonNull Class<?> second,
                                  @NonNull Class<?> third) {
        MultiClassKey key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.set(first, second, third);
        }
        List<Class<?>> result;
        synchronized (classCache) {
            result = classCache.get(key);
        }
        // Returning the key after the read lets the next lookup reuse it; if two lookups race,
        // only the last key set is kept.
        pendingKey.set(key);
        return result;
    }

    /**
     * 以指定的三个类作为键存储一个值。可以在任何线程上调用
     */
    public void put(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third,
                        @NonNull List<Class<?>> result) {
        synchronized (classCache) {
            // A fresh key is needed here. Storing the pooled key would let a later get refill a
            // key that already sits inside the map.
            classCache.put(new MultiClassKey(first, second, third), result);
        }
    }
}
