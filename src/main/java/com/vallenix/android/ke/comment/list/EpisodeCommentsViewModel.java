/*
 * Pages one episode's comments by an offset cursor for BasePageViewModel, and publishes the total
 * comment count through a LiveData. The first page (cursor 0) gets the shared placeholder
 * prepended as a header and sets the count from the response total. getNextKey leaves that header
 * out, so the cursor stays equal to the number of real comments loaded. addItem lets the activity
 * put in a new comment without reloading.
 */
package com.vallenix.android.ke.comment.list;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.EpisodeCommentAdapter;
import unnamed.LectureApi;
import unnamed.PageCallback;
import unnamed.ValueLiveData;

public class EpisodeCommentsViewModel extends BasePageViewModel<EpisodeComment, Integer> {

    public final long episodeId;
    public final String kePrefix;

    /**
     * Set from the first page's total; the activity then increments it itself after adding a
     * comment.
     */
    public final ValueLiveData<Integer> commentCountData = new ValueLiveData<>();

    public ValueLiveData<Integer> getCommentCountData() {
        return commentCountData;
    }

    /** Puts one comment into the list at position (past the end: at the end). */
    public void addItem(EpisodeComment comment, int position) {
        // Works on a copy of the pager's items, then swaps the list in and publishes, so the
        // previous list object is not changed; e.g. position 1 on an empty list inserts at index
        // 0.
        List<EpisodeComment> all = new ArrayList<>(pager.getItems());
        all.add(Math.min(position, all.size()), comment);
        pager.items = all;
        pager.publish();
    }

    public EpisodeCommentsViewModel(final String kePrefix, final long episodeId) {
        this.kePrefix = kePrefix;
        this.episodeId = episodeId;
    }

    @Override
    public Integer getInitKey() {
        // A cursor of 0 marks the first page, which is what triggers the header insertion in
        // loadData.
        return 0;
    }

    /**
     * Example: cursor 0 plus a first page of 21 comments gives 21. The first page also includes
     * HEADER, which is not counted.
     */
    @Override
    public Integer getNextKey(final Integer integer, final List<EpisodeComment> list) {
        // 当前cursor = 上一个cursor + 此次获取到的数据长度
        int header = (integer == 0 && !list.isEmpty() && list.get(0) == EpisodeCommentAdapter.placeholder) ? 1 : 0;
        return integer + list.size() - header;
    }

    @Override
    public void loadData(final Integer cursor, final int size, final PageCallback<EpisodeComment> callback) {
        LectureApi.getInstance().getEpisodeComments(kePrefix, episodeId, cursor, size).subscribe(new BaseApiObserver<BaseRsp<List<EpisodeComment>>>() {

            @Override
            public void onSuccess(@NonNull final BaseRsp<List<EpisodeComment>> rsp) {
                // The header is added into the response's own list before it is passed on, so that
                // list must accept add.
                if (cursor == 0) {
                    rsp.getData().add(0, EpisodeCommentAdapter.placeholder);
                    commentCountData.updateValue(rsp.getTotal());
                }
                callback.onLoaded(rsp.getData());
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                // The error is forwarded so the pager can end the load in its failure state.
                callback.onFailed(error);
            }
        });
    }
}
