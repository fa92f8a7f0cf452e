package com.vallenix.android.moment.comment.detail;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BasePageViewModel;
import unnamed.MomentApi;
import unnamed.PageCallback;

/**
 * The pages of a comment's detail: the primary comment first, then its replies from the server.
 * The key is the score of the last reply loaded (-1: from the top).
 */
public class CommentDataSource extends BasePageViewModel<BaseData, Long> {

    public final Comment primaryComment;
    public final long commentId;
    public final int targetType;

    public CommentDataSource(Comment primaryComment, long commentId, int targetType) {
        this.primaryComment = primaryComment;
        this.commentId = commentId;
        this.targetType = targetType;
    }

    @Override
    public Long getFirstKey() {
        return -1L;
    }

    @Override
    public Long getNextKey(Long currentKey, List<BaseData> newItems) {
        BaseData last = newItems.isEmpty() ? null : newItems.get(newItems.size() - 1);
        return last instanceof Comment && last != primaryComment ? ((Comment) last).getScore() : currentKey;
    }

    @Override
    public void loadPage(Long score, int rows, PageCallback<BaseData> callback) {
        MomentApi.getInstance().listReplies(commentId, targetType, score, rows)
                .subscribe(new ApiObserver<BaseRsp<List<Comment>>>() {
                    @Override
                    public void onNext(BaseRsp<List<Comment>> rsp) {
                        if (!rsp.isSuccess()) {
                            callback.onError(new IllegalStateException(rsp.getMsg()));
                            return;
                        }
                        List<BaseData> page = new ArrayList<>();
                        if (score == -1) {
                            page.add(primaryComment);
                        }
                        if (rsp.getData() != null) {
                            page.addAll(rsp.getData());
                        }
                        callback.onSuccess(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /** Loads the next page: what the list asks for when it scrolls to its end. */
    public void loadPage(boolean retry) {
        loadNextPage(retry);
    }
}
