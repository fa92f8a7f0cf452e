/*
 * Base for paged lists of collected items keyed by Integer. Paging starts at key 0, and subclasses
 * pick the next key from the last page and supply the request for a key. loadPage runs that
 * request on a new background thread and delivers the page to the callback on the main thread.
 */
package com.vallenix.android.module.souti.answer.collect;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BackgroundSchedulers;
import unnamed.BasePageViewModel;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.PageCallback;
import unnamed.StringUtils;

public abstract class BaseCollectViewModel<T extends BaseData> extends BasePageViewModel<T, Integer> {

    /**
     * Passed to ApiObserverNew in loadPage; both collection fragments pass themselves.
     */
    public final MarkRenderer owner;

    public BaseCollectViewModel(MarkRenderer owner, int pageSize) {
        super(pageSize);
        this.owner = owner;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public abstract Integer getNextKey(Integer currentKey, List<T> list);

    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<T> callback) {
        fetchPage(key)
                .subscribeOn(BackgroundSchedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<List<T>>>(owner) {
                    @Override
                    public void onData(BaseRsp<List<T>> data) {
                        // When StringUtils.isEmpty flags the returned data, a new empty ArrayList
                        // goes to the callback in its place.
                        if (StringUtils.isEmpty(data.getData())) {
                            callback.onPageLoaded(new ArrayList<>());
                        }else {
                            callback.onPageLoaded(data.getData());
                        }
                    }
                });
    }

    public abstract ApiObservable<BaseRsp<List<T>>> fetchPage(Integer key);
}
