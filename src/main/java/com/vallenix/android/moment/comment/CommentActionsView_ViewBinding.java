/*
 * Fills the eight view fields of CommentActionsView by looking each id up under source with
 * ViewBinder.findRequiredViewAsType. Each lookup passes a field label and the expected class with
 * the id. The lookups only fill fields, and unbind is empty, so the references stay on the target.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class CommentActionsView_ViewBinding implements Unbinder {
  public CommentActionsView target;

  @UiThread
  public CommentActionsView_ViewBinding(CommentActionsView target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout and match the given class, because every lookup
    // here is a required-view call.
    target.inputView = ViewBinder.findRequiredViewAsType(source, R.id.input, "field 'inputView'", TextView.class);
    target.actionContainer = ViewBinder.findRequiredViewAsType(source, R.id.action_container, "field 'actionContainer'", ViewGroup.class);
    target.commentBtn = ViewBinder.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", ImageView.class);
    target.commentCountView = ViewBinder.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountView'", TextView.class);
    target.likeBtn = ViewBinder.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    target.likeAnimView = ViewBinder.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
    target.favoriteBtn = ViewBinder.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", ImageView.class);
    target.shareBtn = ViewBinder.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
  }

  /**
   * Nothing is cleared here; target and all eight view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
