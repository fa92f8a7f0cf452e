/*
 * Fills the activity's three view fields from the inflated layout by id and clears them on unbind.
 * The constructor looks each view up with a type check; unbind nulls the fields and then throws if
 * called again, because it clears target on its first call.
 */
package com.vallenix.android.moment.question.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the bindings as cleared.
     */
    public QuestionDetailActivity target;

    public QuestionDetailActivity activity;

    @UiThread
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity activity, View source) {
        this.target = activity;
        this.activity = activity;
        activity.ptrFrameLayout = ViewBinder.findViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        activity.recyclerView = ViewBinder.findViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        activity.commentActionsView = ViewBinder.findViewAsType(source, R.id.comment_actions_view, "field 'commentActionsView'", CommentActionsView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.commentActionsView = null;
    }
}
