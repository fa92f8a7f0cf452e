/*
 * Finds the user-info and content child views of PostDetailCommonView in the given root, casts
 * them to their types and stores them in its fields. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.vallenix.android.moment.post.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentForDetailView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinder;

public class PostDetailCommonView_ViewBinding implements Unbinder {
  public PostDetailCommonView target;

  @UiThread
  public PostDetailCommonView_ViewBinding(PostDetailCommonView target, View source) {
    this.target = target;

    target.postUserInfoView = ViewBinder.findRequiredViewAsType(source, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
    target.postContentView = ViewBinder.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentForDetailView.class);
  }

  @Override
  public void unbind() {
    PostDetailCommonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any repeated call.
    this.target = null;

    target.postUserInfoView = null;
    target.postContentView = null;
  }
}
