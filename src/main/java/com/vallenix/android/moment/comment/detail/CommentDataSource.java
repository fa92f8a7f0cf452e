package com.vallenix.android.moment.comment.detail;

import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.CommentLoader;
import unnamed.MomentApi;

/**
 * The pages of a comment's detail: the primary comment first, then its replies from the server.
 * The key is the score of the last reply loaded (-1: from the top).
 */
public class CommentDataSource extends CommentLoader {

    public final Comment primaryComment;

    public CommentDataSource(Comment primaryComment, long commentId, int targetType) {
        super(primaryComment, 0, targetType, commentId);
        this.primaryComment = primaryComment;
    }

    @Override
    public ApiObservable<BaseRsp<List<Comment>>> request(Long score, int rows) {
        return MomentApi.getInstance().listReplies(commentId, targetType, score, rows);
    }
}
