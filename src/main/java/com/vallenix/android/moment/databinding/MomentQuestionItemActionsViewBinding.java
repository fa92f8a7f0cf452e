/*
 * Gives typed access to the action row of a question item: a container, comment, like and read
 * count labels, a like animation image, a spacer anchor and a constraint Group. There is no
 * inflate method, so callers pass an already built view to bind, which finds the seven ids under
 * it and throws on the first one missing. The root is kept as a plain View with no cast, so any
 * view type holding these ids can be bound.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentQuestionItemActionsViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final TextView commentCountView;

  /**
   * A constraint layout Group is resolved by id like any child view, so it must be present in the
   * tree for bind to succeed.
   */
  @NonNull
  public final Group countGroup;

  @NonNull
  public final Space likeAnchor;

  @NonNull
  public final ImageView likeAnimView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView readCountView;

  public MomentQuestionItemActionsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView commentCountView,
      @NonNull Group countGroup, @NonNull Space likeAnchor, @NonNull ImageView likeAnimView,
      @NonNull TextView likeCountView, @NonNull TextView readCountView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.commentCountView = commentCountView;
    this.countGroup = countGroup;
    this.likeAnchor = likeAnchor;
    this.likeAnimView = likeAnimView;
    this.likeCountView = likeCountView;
    this.readCountView = readCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants in the order below; the root itself may also carry one
   * of the ids, since findViewById checks the view it is called on.
   */
  @NonNull
  public static MomentQuestionItemActionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.comment_count_view;
      TextView commentCountView = rootView.findViewById(id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.count_group;
      Group countGroup = rootView.findViewById(id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.like_anchor;
      Space likeAnchor = rootView.findViewById(id);
      if (likeAnchor == null) {
        break missingId;
      }

      id = R.id.like_anim_view;
      ImageView likeAnimView = rootView.findViewById(id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = rootView.findViewById(id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.read_count_view;
      TextView readCountView = rootView.findViewById(id);
      if (readCountView == null) {
        break missingId;
      }

      // rootView is passed through as given; unlike the screen bindings, nothing here requires a
      // particular root class.
      return new MomentQuestionItemActionsViewBinding(rootView, actionsContainer,
          commentCountView, countGroup, likeAnchor, likeAnimView, likeCountView, readCountView);
    }
    // Reports only the first id in lookup order that returned null, for example
    // ":id/like_anim_view" when the animation image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
