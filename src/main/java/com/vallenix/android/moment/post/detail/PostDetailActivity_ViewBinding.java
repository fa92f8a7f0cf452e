/*
 * Looks up the post detail screen's views in the given root, stores them in the activity's fields
 * and clears them again on unbind. Each lookup passes ViewBinder the view id, a label naming the
 * target field and, for every field except commentContainer, the class to cast to. unbind may run
 * only once: it nulls this.target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.moment.post.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.home.feed.signin.FloatTaskView;
import com.google.android.material.appbar.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class PostDetailActivity_ViewBinding implements Unbinder {
  public PostDetailActivity target;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.appbarLayout = ViewBinder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.postContainer = ViewBinder.findRequiredViewAsType(source, R.id.post_container, "field 'postContainer'", ViewGroup.class);
    // Looked up without a class argument, so this field holds a plain View.
    target.commentContainer = ViewBinder.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.commentActionsView = ViewBinder.findRequiredViewAsType(source, R.id.comment_actions_view, "field 'commentActionsView'", CommentActionsView.class);
    target.floatSignInTask = ViewBinder.findRequiredViewAsType(source, R.id.float_sign_in_task, "field 'floatSignInTask'", FloatTaskView.class);
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is released so the activity no longer holds the views after unbinding.
    target.appbarLayout = null;
    target.postContainer = null;
    target.commentContainer = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;
    target.commentActionsView = null;
    target.floatSignInTask = null;
  }
}
