package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Values looked up by key for the pages of a solution screen (notes, episodes, question cards…),
 * handed out as live data that is filled once the value has loaded.
 */
public interface Cache2<K, V> {

    LiveData<V> get(K key);
}
