/*
 * Caches one ModuleData per class loader behind weak references in a concurrent map, so a loader's
 * data is built once and can be reclaimed when nothing else holds it. A lookup returns a live
 * cached value. Otherwise it drops the stale entry, creates a new value and publishes it with
 * putIfAbsent, retrying until its own value is stored or it finds a live one put by another
 * thread.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class ModuleCacheKt {
    public static final ConcurrentMap<ClassLoaderKey, WeakReference<ModuleData>> moduleCache;

    public static final ModuleData getModuleData(Class<?> cls) {
        ClassLoader classLoader = ReflectClassUtilKt.getSafeClassLoader(cls);
        ClassLoaderKey key = new ClassLoaderKey(classLoader);
        WeakReference<ModuleData> weakReference = moduleCache.get(key);
        ModuleData cached = weakReference != null ? weakReference.get() : null;
        if (cached != null) {
            return cached;
        }
        // Removes only the exact reference that was read, so a fresh entry put by another thread
        // in the meantime stays in place.
        moduleCache.remove(key, weakReference);
        ModuleData created = ModuleData.Companion.create(classLoader);
        try {
            while (true) {
                ConcurrentMap<ClassLoaderKey, WeakReference<ModuleData>> concurrentMap = moduleCache;
                WeakReference<ModuleData> previous = concurrentMap.putIfAbsent(key, new WeakReference<>(created));
                if (previous == null) {
                    return created;
                }
                cached = previous.get();
                if (cached != null) {
                    return cached;
                }
                // The competing entry's data has already been collected, so its stale reference is
                // removed and the put is retried.
                concurrentMap.remove(key, previous);
            }
        } finally {
            // Runs on every return path, clearing the key's strong reference once the lookup is
            // done, whether the key was stored or discarded.
            key.setStrongReference(null);
        }
    }

    static {
        moduleCache = new ConcurrentHashMap<>();
    }
}
