/*
 * Caches pager values per key and fetches them in batches. prefetchAround picks the uncached keys
 * in a window around a key and passes them to loadPages. loadPages sends the subclass's
 * createRequest once per distinct batch and hands each result to onPageLoaded. onPageLoaded fills
 * valueCache and posts to the key's LiveValue when one exists. setKeys replaces the ordered key
 * list and empties the value cache.
 */
package com.vallenix.android.question.common.viewmodel;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ApiObservable;
import unnamed.BaseViewModel;
import unnamed.CollectionUtils;
import unnamed.LiveValue;
import unnamed.MainScheduler;
import unnamed.RxSchedulers;

public abstract class BaseViewPagerViewModel<K, V> extends BaseViewModel {

    public List<K> keyList = new CopyOnWriteArrayList<>();
    
    /**
     * Kept across setKeys, so observers of a key keep their LiveValue when the key list changes;
     * only clearCache drops them.
     */
    public Map<K, LiveValue<V>> liveDataByKey = new HashMap<>();
    public Map<K, V> valueCache = new HashMap<>();
    /**
     * Batches in flight, keyed by the exact list passed to loadPages; each entry is removed in
     * onFinish.
     */
    public Map<List<K>, Boolean> loadingKeys = new ConcurrentHashMap<>();

    public void clearCache() {
        liveDataByKey.clear();
        valueCache.clear();
    }

    public boolean hasCachedValue(K key) {
        return valueCache.containsKey(key);
    }

    public V getCachedValue(K key) {
        return valueCache.get(key);
    }

    /**
     * Creates the LiveValue on first request; onPageLoaded only posts to keys that already have
     * one, so a value loaded earlier is reachable only through getCachedValue.
     */
    public LiveValue<V> getLiveData(K key) {
        LiveValue<V> liveData;
        if (!liveDataByKey.containsKey(key)) {
            liveData = new LiveValue<>();
            liveDataByKey.put(key, liveData);
        } else {
            liveData = liveDataByKey.get(key);
        }
        return liveData;
    }

    public int getPageSize() {
        return 20;
    }

    /**
     * Keys around currentIndex, at most pageSize of them, that have no cached value yet.
     */
    public List<K> getKeysToLoad(int currentIndex, int pageSize) {
        int remainingSize = keyList.size() - currentIndex - 1;
        int halfPageSize = pageSize / 2;
        int start = 0;
        int end;
        // With size 100 and pageSize 20 (half 10): index 3 gives 0 to 17; index 95 has 4 keys
        // after it, so it gives 80 to 100; index 50 gives 40 to 60. An empty list yields nothing.
        if (currentIndex < halfPageSize) {
            end = Math.min(pageSize - currentIndex, keyList.size());
        } else {
            if (remainingSize < halfPageSize) {
                end = keyList.size();
                start = end - pageSize;
                if (start < 0) {
                    start = 0;
                }
            } else {
                start = currentIndex - halfPageSize;
                end = currentIndex + halfPageSize;
            }
        }

        List<K> subList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            if (!valueCache.containsKey(keyList.get(i))) {
                subList.add(keyList.get(i));
            }
        }

        return subList;
    }

    public int indexOfKey(K key) {
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.get(i).equals(key)) {
                return i;
            }
        }
        // An absent key maps to 0, so prefetchAround then loads the window at the start of the
        // list.
        return 0;
    }

    public void loadPage(K key) {
        List<K> keyList = new ArrayList<>();
        keyList.add(key);
        loadPages(keyList);
    }

    public final synchronized void loadPages(List<K> keys) {

        // Only a batch equal to keys, in the same order, stops a repeat request; overlapping
        // batches are still sent.
        for (List<K> orderedKeys : loadingKeys.keySet()) {
            if (orderedKeys.equals(keys)) {
                return;
            }
        }

        loadingKeys.put(keys, true);
        createRequest(keys)
                .observeOn(RxSchedulers.observeScheduler())
                .subscribeOn(MainScheduler.scheduler())
                .subscribe(new ApiObserverNew<Map<K, V>>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingKeys.remove(keys);
                    }

                    @Override
                    public void onData(Map<K, V> data) {
                        // Every requested key is passed on, so one missing from the response is
                        // cached as null and hasCachedValue then reports it loaded.
                        for (K key : keys) {
                            onPageLoaded(key, data.get(key));
                        }
                    }
                });
    }

    public abstract ApiObservable<Map<K, V>> createRequest(List<K> keys);

    public synchronized void prefetchAround(K key) {
        for (List<K> keyList : loadingKeys.keySet()) {
            if (keyList.contains(key)) {
                return;
            }
        }

        List<K> keyList = getKeysToLoad(indexOfKey(key), getPageSize());
        if (CollectionUtils.isEmpty(keyList)) {
            return;
        }
        loadPages(keyList);
    }

    public void removeKey(K key) {
        keyList.remove(key);
    }

    public synchronized void setKeys(List<K> keys) {
        // An equal list keeps the cache; a changed one empties valueCache so values are fetched
        // again for the new keys.
        if ((null == keys) || keyList.equals(keys)) {
            return;
        }
        keyList.clear();
        keyList.addAll(keys);

        valueCache.clear();
    }

    public void onPageLoaded(K key, V page) {
        valueCache.put(key, page);
        if (liveDataByKey.containsKey(key)) {
            liveDataByKey.get(key)
                    .postValue(page);
        }
    }
}
