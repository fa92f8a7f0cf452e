/*
 * Wraps an already inflated view tree for the lecture item's action row and keeps its seven child
 * views in final fields, so callers look each one up once instead of calling findViewById
 * repeatedly. The class offers only bind, so the caller inflates the layout and passes the root
 * in. bind checks the ids in a fixed order and stops at the first one it cannot find. It then
 * throws with that id's resource name, so a returned binding never holds a null field.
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

public final class MomentLectureItemActionsViewBinding implements ViewBinding2 {
  /**
   * Kept as a plain View rather than a layout type, so bind accepts a root of any class as long as
   * its subtree carries the seven ids; getRoot returns this same object.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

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

  @NonNull
  public final TextView readCountView;

  public MomentLectureItemActionsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull Group countGroup,
      @NonNull TextView forwardCountView, @NonNull Space likeAnchor,
      @NonNull ImageView likeAnimView, @NonNull TextView likeCountView,
      @NonNull TextView readCountView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.countGroup = countGroup;
    this.forwardCountView = forwardCountView;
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
   * Each step writes its id into id before calling findViewById, so when a break leaves the
   * labeled block, id still holds the id that failed. For example, if like_anchor is absent, the
   * first three lookups succeed, id equals R.id.like_anchor, and the message ends with that id's
   * resource name. If a view is found under an id but has another type, the cast throws
   * ClassCastException instead.
   */
  @NonNull
  public static MomentLectureItemActionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = (ConstraintLayout) rootView.findViewById(id);
      if (actionsContainer == null) {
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

      id = R.id.read_count_view;
      TextView readCountView = (TextView) rootView.findViewById(id);
      if (readCountView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new MomentLectureItemActionsViewBinding(rootView, actionsContainer, countGroup,
          forwardCountView, likeAnchor, likeAnimView, likeCountView, readCountView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
