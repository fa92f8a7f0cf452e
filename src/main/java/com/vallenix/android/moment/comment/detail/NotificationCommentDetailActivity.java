/*
 * Turns a notification's ids into a comment and hands off to the comment detail route. The
 * activity finishes on every outcome, so it never stays on screen. onCreate requests the subject's
 * comments for the given comment id and checks the reply before routing.
 */
package com.vallenix.android.moment.comment.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.MomentApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A comment that a notification names: the notification carries only ids, so the comment is
 * loaded first (the subject's comments, this one first) and then shown on the comment detail page.
 */
@Route("/moment/notification/comment/detail")
public class NotificationCommentDetailActivity extends BaseActivity {
    @RequestParam
    public long subjectId;
    @RequestParam
    public int subjectType;
    @RequestParam
    public long commentId;
    @RequestParam
    public String subjectUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one row is requested. The reply counts only if its first item has the requested id;
        // otherwise the comment is treated as deleted and a toast says so.
        MomentApi.getInstance().listComments(subjectId, subjectType, -1, 1, commentId)
                .subscribe(new BaseRspObserver<List<Comment>>(this) {
                    @Override
                    public void onValue(@NonNull List<Comment> comments) {
                        if (!comments.isEmpty() && comments.get(0).getId() == commentId) {
                            Router.getInstance().open(NotificationCommentDetailActivity.this, new RouteRequest.RouteBuilder()
                                    .path("/moment/comment/detail")
                                    .put("primaryComment", comments.get(0))
                                    .build());
                        } else {
                            ToastUtils.showShort(getString(R.string.moment_default_delete, "评论"));
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        // The base observer's failure handling runs first, and then the activity
                        // finishes, as it also does after a value.
                        super.onFailed(code, throwable);
                        finish();
                    }
                });
    }
}
