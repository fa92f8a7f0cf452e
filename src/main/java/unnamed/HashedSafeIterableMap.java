package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

/**
 * Linked map with a hash index for O(1) lookup of entries by key.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class HashedSafeIterableMap<K, V> extends IterableLinkedMap<K, V> {

    /**
     * Indexes every node in the linked list by key; putIfAbsent and remove keep both structures in
     * step.
     */
    public HashMap<K, Node<K, V>> mHashMap = new HashMap<>();

    public boolean contains(K key) {
        return mHashMap.containsKey(key);
    }

    @Override
    public Node<K, V> find(K k) {
        return mHashMap.get(k);
    }

    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        // append links the new node at the tail; that same node is then indexed here.
        mHashMap.put(key, append(key, v));
        return null;
    }

    /**
     * Removes the key-value entry.
     *
     * @param kKey key that must be removed
     * @return old value that was associated with the provided key
     */
    @Override
    public V remove(@NonNull K kKey) {
        V removed = super.remove(kKey);
        mHashMap.remove(kKey);
        return removed;
    }

    public Map.Entry<K, V> getEntry(K k) {
        if (contains(k)) {
            // Returns the prev of k's node, not k's own entry; null when k is absent.
            return mHashMap.get(k).prev;
        }
        return null;
    }
}
