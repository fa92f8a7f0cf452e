/*
 * Sets the six view fields of CommentHeaderViewHolder from source. Five use typed lookups, while
 * commentTitleView uses findRequiredView because its field is a plain View. Unlike the other
 * bindings, this one keeps no target field, and unbind does nothing.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.likedusers.LikedUsersView;

import unnamed.ViewBinder;

public class CommentHeaderViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommentHeaderViewHolder_ViewBinding(CommentHeaderViewHolder target, View source) {
    target.likedUsersView = ViewBinder.findRequiredViewAsType(source, R.id.liked_users_view, "field 'likedUsersView'", LikedUsersView.class);
    target.relatedRootContainer = ViewBinder.findRequiredViewAsType(source, R.id.related_root_container, "field 'relatedRootContainer'", ViewGroup.class);
    target.relatedRecommendContainer = ViewBinder.findRequiredViewAsType(source, R.id.related_recommend_container, "field 'relatedRecommendContainer'", ViewGroup.class);
    target.relatedAdContainer = ViewBinder.findRequiredViewAsType(source, R.id.related_ad_container, "field 'relatedAdContainer'", ViewGroup.class);
    target.noCommentView = ViewBinder.findRequiredViewAsType(source, R.id.no_comment, "field 'noCommentView'", TextView.class);
    // No class is passed here because the field is declared as View, so any view type with this id
    // fits.
    target.commentTitleView = ViewBinder.findRequiredView(source, R.id.comment_title, "field 'commentTitleView'");
  }

  /**
   * Nothing is released; the holder keeps all six view references.
   */
  @Override
  public void unbind() {
  }
}
