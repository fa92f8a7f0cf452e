/*
 * Pages the public-class episodes of one course and puts a prefix header string before each
 * episode whose prefix differs from the last header emitted, so a page mixes String headers and
 * episode objects. Page keys are episode offsets, so nextKey counts only the non-String items. The
 * header state in lastKePrefixName carries from page to page and is cleared on an INIT load.
 * Responses are mapped on a background scheduler and handed to the callback on the main thread.
 */
package com.vallenix.android.ke.publicclass;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundSchedulers;
import unnamed.CollectionUtils;
import unnamed.LectureApi;
import unnamed.MainScheduler;
import unnamed.PagingViewModel;
import unnamed.StringUtils2;

public class PublicClassListViewModel extends PagingViewModel<Object, Integer> {
    /**
     * Read at every load and sent as the course to fetch, so it should be set through setCourseId
     * before the first load.
     */
    public int courseId;
    /**
     * The prefix of the last header added. It is kept across pages so a prefix that runs over a
     * page boundary gets no second header.
     */
    public String lastKePrefixName;
    /**
     * Number of header strings added since the last INIT load.
     */
    public int prefixCount;

    @NonNull
    @Override
    public Integer initialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer nextKey(@NonNull Integer key, @Nullable List<Object> data) {
        int k = key;
        if (data != null) {
            for (Object item : data) {
                if (!(item instanceof String)) {
                    ++k;
                }
            }
        }
        // The key counts episodes only, so header strings in this page are not counted. Example:
        // key 0, 12 items of which 2 are headers, next key 10.
        return k;
    }

    @Override
    public void loadPage(@NonNull LoadType loadType, @NonNull Integer key, int pageSize, @NonNull Callback<Object> callback) {
        // An INIT load starts again from the first episode, so that episode's prefix must get a
        // header again.
        if (loadType == LoadType.INIT) {
            // reset prefix counter to 0
            prefixCount = 0;
            lastKePrefixName = null;
        }
        LectureApi.getInstance().getPublicClassEpisodes(courseId, key, pageSize)
                .map(rsp -> {
                    // A non-success response is thrown inside map, so the stream fails and emits
                    // no page.
                    if (!rsp.isSuccess()) {
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMsg());
                    }
                    List<Object> data = new ArrayList<>();
                    // A missing or empty list gives an empty page, and nextKey then leaves the key
                    // unchanged.
                    if (CollectionUtils.isNotEmpty(rsp.getData())) {
                        for (PublicClassEpisode episode : rsp.getData()) {
                            // 仅需要将每列表第一个 prefix 显示， 且与上一个列表的 prefix 不同
                            if (CollectionUtils.isNotEmptyText(episode.getKePrefixName()) &&
                                    !StringUtils2.isEqual(lastKePrefixName, episode.getKePrefixName())) {
                                // Example: lastKePrefixName is A and the episode prefixes are A,
                                // A, B, so the page becomes episode, episode, "B", episode and
                                // prefixCount goes up by one.
                                lastKePrefixName = episode.getKePrefixName();
                                data.add(lastKePrefixName);
                                ++prefixCount;
                            }

                            // Every episode is added, after its header if one was added.
                            data.add(episode);
                        }
                    }
                    return data;
                })
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseApiObserver<List<Object>>() {
                    @Override
                    public void onFailed(int code, Throwable error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(@NonNull List<Object> data) {
                        callback.onSuccess(data);
                    }
                });
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
