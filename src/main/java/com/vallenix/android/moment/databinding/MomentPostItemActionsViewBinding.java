/*
 * Holds typed references to seven views found by ID under a root view supplied by the caller: a
 * ConstraintLayout, three TextViews, a ConstraintLayout Group, a Space and an ImageView. Only bind
 * is offered, so the root must already be inflated as part of some other layout, and it is stored
 * as a plain View. bind resolves every child before constructing the binding and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class MomentPostItemActionsViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final Group countGroup;

  @NonNull
  public final TextView forwardCountView;

  @NonNull
  public final Space likeAnchor;

  @NonNull
  public final ImageView likeAnimView;

  @NonNull
  public final TextView likeCountView;

  /**
   * No validation happens here; views passed in directly are stored as given, so only instances
   * made by bind are known to have every child present.
   */
  public MomentPostItemActionsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView commentCountView,
      @NonNull Group countGroup, @NonNull TextView forwardCountView, @NonNull Space likeAnchor,
      @NonNull ImageView likeAnimView, @NonNull TextView likeCountView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.commentCountView = commentCountView;
    this.countGroup = countGroup;
    this.forwardCountView = forwardCountView;
    this.likeAnchor = likeAnchor;
    this.likeAnimView = likeAnimView;
    this.likeCountView = likeCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostItemActionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order and end at the first null; with count_group and like_anchor
    // both missing, id is left at count_group and the later lookups do not run.
    missingId: {
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = (ConstraintLayout) rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.comment_count_view;
      TextView commentCountView = (TextView) rootView.findViewById(id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.count_group;
      Group countGroup = (Group) rootView.findViewById(id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.forward_count_view;
      TextView forwardCountView = (TextView) rootView.findViewById(id);
      if (forwardCountView == null) {
        break missingId;
      }

      id = R.id.like_anchor;
      Space likeAnchor = (Space) rootView.findViewById(id);
      if (likeAnchor == null) {
        break missingId;
      }

      id = R.id.like_anim_view;
      ImageView likeAnimView = (ImageView) rootView.findViewById(id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = (TextView) rootView.findViewById(id);
      if (likeCountView == null) {
        break missingId;
      }

      // rootView is stored uncast, so unlike the inflatable bindings any View type is accepted as
      // the root.
      return new MomentPostItemActionsViewBinding(rootView, actionsContainer, commentCountView,
          countGroup, forwardCountView, likeAnchor, likeAnimView, likeCountView);
    }
    // getResourceName gives the ID's full resource name for the message; the throw means a missing
    // child never yields a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
