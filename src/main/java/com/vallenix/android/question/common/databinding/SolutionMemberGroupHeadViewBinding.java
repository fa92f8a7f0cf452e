/*
 * Holds typed views for a member group head layout: a linear container, a constraint Group, three
 * image views, and the root itself as rootContainer. inflate builds the tree and passes it to
 * bind. bind casts the root first, then resolves five child IDs in order, returning a full binding
 * or throwing on the first missing one.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionMemberGroupHeadViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Group memberViewsGroup;

  @NonNull
  public final ImageView payMember;

  @NonNull
  public final ImageView solutionMemberGroupHead;

  @NonNull
  public final ImageView solutionMemberGroupHeadRight;

  /**
   * The parameter order puts rootContainer before container, unlike the field order, so positional
   * callers must follow this signature. The body assigns each value by name.
   */
  public SolutionMemberGroupHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout container,
      @NonNull Group memberViewsGroup, @NonNull ImageView payMember,
      @NonNull ImageView solutionMemberGroupHead,
      @NonNull ImageView solutionMemberGroupHeadRight) {
    this.rootView = rootView;
    this.container = container;
    this.rootContainer = rootContainer;
    this.memberViewsGroup = memberViewsGroup;
    this.payMember = payMember;
    this.solutionMemberGroupHead = solutionMemberGroupHead;
    this.solutionMemberGroupHeadRight = solutionMemberGroupHeadRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionMemberGroupHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionMemberGroupHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's LayoutParams. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.solution_member_group_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionMemberGroupHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even if a child is also missing, and no NullPointerException is
      // reached.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.member_views_group;
      Group memberViewsGroup = rootView.findViewById(id);
      if (memberViewsGroup == null) {
        break missingId;
      }

      id = R.id.pay_member;
      ImageView payMember = rootView.findViewById(id);
      if (payMember == null) {
        break missingId;
      }

      id = R.id.solution_member_group_head;
      ImageView solutionMemberGroupHead = rootView.findViewById(id);
      if (solutionMemberGroupHead == null) {
        break missingId;
      }

      id = R.id.solution_member_group_head_right;
      ImageView solutionMemberGroupHeadRight = rootView.findViewById(id);
      if (solutionMemberGroupHeadRight == null) {
        break missingId;
      }

      // rootContainer and the cast rootView passed here are the same object, so both fields refer
      // to the root.
      return new SolutionMemberGroupHeadViewBinding((ConstraintLayout) rootView, rootContainer,
          container, memberViewsGroup, payMember, solutionMemberGroupHead,
          solutionMemberGroupHeadRight);
    }
    // For example, a layout without pay_member reports that ID, since container and
    // member_views_group were checked first and found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
