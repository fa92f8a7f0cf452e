package unnamed;

/**
 * Returns the value for a key; the supplier may be used to produce it.
 *
 * @param <K> Type of keys
 * @param <V> Type of values
 */
public interface CacheLoader<K,V>
{
    /**
     * Implementations decide whether valueSupplier is invoked at all.
     */
    V getOrCompute(K key, n19<? extends V> valueSupplier);
}
