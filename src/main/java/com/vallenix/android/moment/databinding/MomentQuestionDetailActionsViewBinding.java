/*
 * Binds a question-detail actions layout from a root View the caller already has, since this type
 * offers only bind and no inflate methods. bind looks up the actions container, like anchor, like
 * animation image and like count text by ID, throwing with the first missing ID's resource name,
 * and stores the root as a plain View without casting it.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentQuestionDetailActionsViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so any root that contains the four children can be bound.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final Space likeAnchor;

  @NonNull
  public final ImageView likeAnim;

  @NonNull
  public final TextView likeCountView;

  public MomentQuestionDetailActionsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull Space likeAnchor,
      @NonNull ImageView likeAnim, @NonNull TextView likeCountView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.likeAnchor = likeAnchor;
    this.likeAnim = likeAnim;
    this.likeCountView = likeCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionDetailActionsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The anchor must be an android.widget.Space; a view of another type under like_anchor fails
      // with a ClassCastException at this assignment, not at the null check.
      id = R.id.like_anchor;
      Space likeAnchor = rootView.findViewById(id);
      if (likeAnchor == null) {
        break missingId;
      }

      id = R.id.like_anim;
      ImageView likeAnim = rootView.findViewById(id);
      if (likeAnim == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = rootView.findViewById(id);
      if (likeCountView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the root's own type never causes a failure here.
      return new MomentQuestionDetailActionsViewBinding(rootView, actionsContainer, likeAnchor,
          likeAnim, likeCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
