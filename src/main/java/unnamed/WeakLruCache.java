package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * An LRU cache that keeps weak references to the evicted values so that they can be returned as
 * long as their memory hasn't been freed.
 * @param <K> The type of the key used to cache values.
 * @param <V> The type of the values being cached.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class WeakLruCache<K, V> {

  public final LruCache<K, V> cache;

  // Holds values dropped from the strong cache, keyed by their key, until the collector clears
  // them.
  public final HashMap<K, KeyedWeakReference<K, V>> weakReferences = new HashMap<>();

  public ReferenceQueue<V> referenceQueue = new ReferenceQueue<>();

  public WeakLruCache(int maxSize) {
    // Sizing and creation are forwarded to this class's abstract methods so subclasses only
    // implement them here.
    cache = new LruCache<K, V>(maxSize) {
      @Override
      public int sizeOf(@NonNull K key, @NonNull V value) {
        return WeakLruCache.this.sizeOf(key, value);
      }

      @Override
      public V create(@NonNull K key) {
        return WeakLruCache.this.create(key);
      }

      @Override
      public void entryRemoved(boolean evicted, @NonNull K key, @NonNull V oldValue,
          @Nullable V newValue) {
        // Only a removal without a replacement keeps the old value weakly. A replaced value is not
        // kept, and an earlier weak entry for the key is overwritten.
        if (newValue == null) {
          // Instead of removing the weak reference, place the old value in the garbage. This
          // value will be passively removed when it is no longer strongly referenced.
          weakReferences.put(key, new KeyedWeakReference<>(key, oldValue, referenceQueue));
        }
        WeakLruCache.this.onEntryRemoved(evicted, key, oldValue, newValue);
      }
    };
  }

  /**
   * Removes the weak references whose values have been garbage collected.
   */
  public final void expungeStaleEntries() {
    KeyedWeakReference<?, ?> weak;
    // Each collected referent's KeyedWeakReference carries its key, so the matching map entry can
    // be dropped.
    while ((weak = (KeyedWeakReference<?, ?>) referenceQueue.poll()) != null) {
      //noinspection SuspiciousMethodCalls
      if (weakReferences.get(weak.key) == weak) {
        //noinspection SuspiciousMethodCalls
        weakReferences.remove(weak.key);
      }
    }
  }

  /**
   * A method called when an eviction occurs, it is useful for recycling evicted items.
   * @param isEvicted {@code true} means the item is being removed to make space.
   * @param key The key used to store the item.
   * @param oldValue The value associated with the {@code key}.
   * @param newValue The value associated with the {@code key}, or {@code null}.
   */
  public void onEntryRemoved(boolean isEvicted, @NonNull K key, @NonNull V oldValue,
      @Nullable V newValue) { }

  /* LruCache Wrappers */

  public synchronized void clearCache() {
    cache.evictAll();
    weakReferences.clear();
    // A fresh queue means references still pending from before the clear can never remove entries
    // added after it.
    referenceQueue = new ReferenceQueue<>();
  }

  public synchronized V get(@NonNull K key) {
    // Purging first keeps the map from accumulating cleared references.
    expungeStaleEntries();
    // The strong cache wins, and the weak copy is only a fallback; the result is null once that
    // value has been collected.
    V v = cache.get(key);
    if (v != null) {
      return v;
    } else {
      //noinspection SuspiciousMethodCalls
      WeakReference<V> weak = weakReferences.get(key);
      return weak == null ? null : weak.get();
    }
  }

  public synchronized V put(@NonNull K key, @NonNull V value) {
    expungeStaleEntries();
    // Any weak entry for the key stays in place, but get prefers the strong value so it is never
    // returned.
    return cache.put(key, value);
  }

  /**
   * Returns the size of the entry for {@code key} and {@code value}.
   * @param key The key used to store the item.
   * @param value The value associated with the {@code key}.
   */
  public abstract int sizeOf(@NonNull K key, @NonNull V value);

  /**
   * Called when a cache miss occurs.
   * @param key The key used to store the item.
   * @return The value associated with the {@code key}, or {@code null}.
   */
  @Nullable
  public abstract V create(@NonNull K key);

  // Keeps the key with the reference because the referent is already gone when it is polled from
  // the queue.
  public static class KeyedWeakReference<K, V> extends WeakReference<V> {
    public K key;

    public KeyedWeakReference(K key, V referent, ReferenceQueue<V> referenceQueue) {
      super(referent, referenceQueue);
      this.key = key;
    }
  }

}
