/*
 * Binds the user-info, content and action views of a search post row by id and type onto the
 * holder's fields. unbind nulls them and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.vallenix.android.moment.search.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostActionsView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinder;

public class SearchPostViewHolder_ViewBinding implements Unbinder {
    private SearchPostViewHolder target;

    @UiThread
    public SearchPostViewHolder_ViewBinding(SearchPostViewHolder target, View source) {
        this.target = target;

        target.postUserInfoView = ViewBinder.findRequiredViewAsType(source, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        // The view is looked up as SearchPostContentView, so the row layout must declare that
        // class at post_content_view.
        target.postContentView = ViewBinder.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", SearchPostContentView.class);
        target.postActionsView = ViewBinder.findRequiredViewAsType(source, R.id.post_actions_view, "field 'postActionsView'", PostActionsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPostViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.postUserInfoView = null;
        target.postContentView = null;
        target.postActionsView = null;
    }

}
