/*
 * Binds ArticleReviewActivity's pull-to-refresh container and list view from a root view and
 * clears them in unbind. unbind works only once: it nulls both fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.vallenix.android.moment.article.review;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class ArticleReviewActivity_ViewBinding implements Unbinder {
    public ArticleReviewActivity target;

    @UiThread
    public ArticleReviewActivity_ViewBinding(ArticleReviewActivity articleReviewActivity, View view) {
        this.target = articleReviewActivity;
        articleReviewActivity.ptrFrameLayout = ViewBinder.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        articleReviewActivity.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
        ArticleReviewActivity articleReviewActivity = this.target;
        // A null target marks an earlier unbind.
        if (articleReviewActivity != null) {
            this.target = null;
            articleReviewActivity.ptrFrameLayout = null;
            articleReviewActivity.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
