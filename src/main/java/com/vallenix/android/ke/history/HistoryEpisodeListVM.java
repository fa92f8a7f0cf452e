/*
 * Supplies watch-history pages with offset keys starting at 0. Each page is fetched from
 * MediaApi.getEpisodeList on an io thread and handed to the callback on the main thread.
 * updateEpisodeWatch lets the activity patch one episode's watch record among the loaded items.
 */
package com.vallenix.android.ke.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.MediaApi;
import unnamed.PagedListViewModel;

public class HistoryEpisodeListVM extends PagedListViewModel<ContentEpisode, Integer> {
    @Override
    public Integer createInitialKey() {
        return 0;
    }

    // The paging key is the offset: the number of items loaded so far.
    @Override
    public Integer computeNextKey(Integer integer, @Nullable List<ContentEpisode> items) {
        // For example, key 20 with 10 returned items gives a next key of 30. A null list keeps the
        // key at 20.
        return items != null ? integer + items.size() : integer;
    }

    @Override
    public void loadPage(@NonNull LoadType loadType, Integer key, int pageSize, @NonNull final PagedCallback<ContentEpisode> callback) {
        MediaApi.getInstance().getEpisodeList(key, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<List<ContentEpisode>>() {

                    @Override
                    public void onHttpError(int errorCode, Throwable th) {
                        super.onHttpError(errorCode, th);
                        // HTTP errors go to callback.onError, and successful lists are passed to
                        // onSuccess unchanged.
                        callback.onError(th);
                    }

                    @Override
                    public void onValue(@NonNull List<ContentEpisode> contentEpisodes) {
                        callback.onSuccess(contentEpisodes);
                    }
                });

    }

    /**
     * Scans the loaded items in order for the first one whose episode id matches, skipping null
     * items and items without an episode. It mutates that episode's watch record and calls
     * replaceItem with the same object at the same index, then stops. An empty list or no match
     * leaves everything untouched.
     */
    public void updateEpisodeWatch(long episodeId, BaseEpisode.EpisodeWatch episodeWatch) {
        if (CollectionUtils2.isEmpty(getItems())) {
            return;
        }
        for (int i = 0; i < getItems().size(); i++) {
            ContentEpisode contentEpisode = getItems().get(i);
            if (contentEpisode != null && contentEpisode.getEpisode() != null) {
                BaseEpisode episode = contentEpisode.getEpisode();
                if (episode.getId() == episodeId) {
                    episode.setEpisodeWatch(episodeWatch);
                    replaceItem(i, contentEpisode);
                    break;
                }
            }
        }
    }
}
