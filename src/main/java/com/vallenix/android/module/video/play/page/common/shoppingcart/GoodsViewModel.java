/*
 * Supplies paged lists of Goods for one source id, using integer item offsets as page keys. Keys
 * start at 0, and loadPage fetches each page from LotteryService on an IO thread, delivering
 * results on the main thread.
 */
package com.vallenix.android.module.video.play.page.common.shoppingcart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.PagedListViewModel;
import unnamed.LotteryService;
import unnamed.MainScheduler;
import unnamed.Schedulers;

public class GoodsViewModel extends PagedListViewModel<Goods, Integer> {
    public final int sourceId;

    public GoodsViewModel(int sourceId) {
        this.sourceId = sourceId;
    }

    @NonNull
    @Override
    public Integer createInitialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer computeNextKey(@NonNull Integer previousPageKey, @Nullable List<Goods> items) {
        // After a page of 20 items loaded from key 40, the next key is 60; a null list leaves the
        // key unchanged.
        return items != null ? previousPageKey + items.size() : previousPageKey;
    }

    @Override
    public void loadPage(@NonNull LoadType loadType, @NonNull Integer requestKey, int requestSize, @NonNull PagedListViewModel.PagedCallback<Goods> callback) {
        // A negative sourceId skips the request and reports a null list as success.
        if (sourceId >= 0) {
            LotteryService.getApi().getContents(sourceId, requestKey, requestSize).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new BaseRspObserver<List<Goods>>() {
                @Override
                public void onFailed(int code, Throwable error) {
                    // Both the base failure handling and the paging callback's error path run.
                    super.onFailed(code, error);
                    callback.onError(error);
                }

                @Override
                public void onSuccess(@NonNull List<Goods> list) {
                    callback.onSuccess(list);
                }
            });
        } else {
            callback.onSuccess(null);
        }
    }
}
