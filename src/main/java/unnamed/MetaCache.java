package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A view model that keeps per-key data of one course, fetched from the server on demand: each
 * key is fetched once, its value kept and handed to the key's live data.
 */
public abstract class MetaCache<K, V> extends BaseViewModel implements Cache2<K, V> {

    public String tiCourse;
    public String coursePrefix;
    public String keCourse;
    /** The course scope the server lists the data in (the provider's course info). */
    public String scope;

    public final Map<K, V> cache = new ConcurrentHashMap<>();
    public final Map<K, MutableLiveData<V>> liveDatas = new ConcurrentHashMap<>();
    public final Map<K, Boolean> loading = new ConcurrentHashMap<>();

    /** Fetches the values of the keys; keys the server knows nothing of are left out of the map. */
    public abstract ApiObservable<Map<K, V>> fetchEpisodes(List<K> keys);

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void setCoursePrefix(String coursePrefix) {
        this.coursePrefix = coursePrefix;
    }

    public void setKeCourse(String keCourse) {
        this.keCourse = keCourse;
    }

    public void setCourseInfo(String scope) {
        this.scope = scope;
    }

    /** Forgets what was loaded, so a later read loads again. */
    public void release() {
        cache.clear();
        liveDatas.clear();
        loading.clear();
    }

    public V getCached(K key) {
        return cache.get(key);
    }

    public boolean isLoaded(K key) {
        return cache.containsKey(key);
    }

    public synchronized MutableLiveData<V> getLiveData(K key) {
        MutableLiveData<V> liveData = liveDatas.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveDatas.put(key, liveData);
        }
        return liveData;
    }

    /**
     * Fetches the key unless it is loaded or a fetch is running. The value, or null when the
     * server has none, is posted to the key's live data; a failure posts nothing and lets a later
     * load try again.
     */
    public void load(K key) {
        if (isLoaded(key) || loading.put(key, true) != null) {
            return;
        }
        fetchEpisodes(Collections.singletonList(key))
                .subscribeOn(Schedulers.io())
                .subscribe(values -> {
                    V value = values != null ? values.get(key) : null;
                    if (value != null) {
                        cache.put(key, value);
                    }
                    loading.remove(key);
                    getLiveData(key).postValue(value);
                }, e -> loading.remove(key));
    }

    /** The key's live data, loading the key first unless it is loaded. */
    @Override
    public LiveData<V> get(K key) {
        load(key);
        return getLiveData(key);
    }
}
