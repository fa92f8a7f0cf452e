/*
 * Pages the episode nodes for one prefix, lecture and episode from LectureApi. The integer key is
 * the number of nodes loaded so far. The three constructor values are final and sent with every
 * request, so other values need a new instance, which is what the list fragment creates on each
 * emission.
 */
package com.vallenix.android.ke.sale.detail.content.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.List;

import unnamed.LectureApi;
import unnamed.PagingViewModel;

public class SaleDetailEpisodeTreeVM extends PagingViewModel<EpisodeNode, Integer> {

    /**
     * Prefix, lecture id and episode id sent with every page request.
     */
    public final String kePrefix;
    public final long lectureId;
    public final long episodeId;

    public SaleDetailEpisodeTreeVM(String kePrefix, long lectureId, long episodeId) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
        this.episodeId = episodeId;
    }

    @NonNull
    @Override
    public Integer initialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer nextKey(@NonNull Integer key, @Nullable List<EpisodeNode> data) {
        int k = key;
        if (data != null) {
            // Example: key 20 with a page of 10 nodes gives next key 30, and null data keeps key
            // 20.
            k += data.size();
        }
        return k;
    }

    @Override
    public void loadPage(@NonNull LoadType loadType, @NonNull Integer key, int pageSize, @NonNull Callback<EpisodeNode> callback) {
        // No schedulers are set here. A failure gets BaseObserver's handling and then reaches the
        // callback's onError.
        LectureApi.getInstance()
                .getEpisodeNodes(kePrefix, lectureId, episodeId, key, pageSize)
                .subscribe(new BaseObserver<BaseRsp<List<EpisodeNode>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseRsp<List<EpisodeNode>> rsp) {
                        // The response's list goes to the callback unchanged.
                        callback.onSuccess(rsp.getData());
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                        callback.onError(throwable);
                    }
                });
    }
}
