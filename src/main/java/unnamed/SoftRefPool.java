/*
 * Keeps soft references to pooled items in a concurrent map used as a set. Each reference is
 * registered on one queue, so the collector can report cleared entries. The single instance is
 * created on first getInstance, when the holder class initializes.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoftRefPool {
    public final Map<SoftReference<PooledItem>, Boolean> references = new ConcurrentHashMap<>();
    public final ReferenceQueue<PooledItem> queue = new ReferenceQueue<>();

    public static SoftRefPool getInstance() {
        return Holder.INSTANCE;
    }

    // Drops references whose targets have been cleared by the garbage collector
    public final void expungeStale() {
        SoftReference<? extends PooledItem> softReference;
        while ((softReference = (SoftReference<? extends PooledItem>) queue.poll()) != null) {
            references.remove(softReference);
        }
    }

    public SoftReference<PooledItem> newReference(PooledItem element) {
        // Because SoftReference keeps identity equality, every call adds a distinct key even for
        // the same element. Stale keys are purged after each insert.
        final SoftReference<PooledItem> newReference = new SoftReference<>(element, queue);
        references.put(newReference, true);
        expungeStale();
        return newReference;
    }

    public static final class Holder {
        public static final SoftRefPool INSTANCE = new SoftRefPool();
    }
}
