/*
 * Gives typed access to the views of the sales_group_detail_select_teacher_activity layout, rooted
 * in a LinearLayout. It covers a close icon, title and divider, a ConstraintLayout content area
 * with a paging view, and a submit background and button. A binding can only be built through
 * bind, called directly or from inflate, which verifies seven child ids one after another and
 * stops at the first missing one. The root is exposed twice, as rootView and as body, and both
 * refer to the same object.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.paging.databinding.LoadListViewBinding;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SalesGroupDetailSelectTeacherActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final View submitBg;

  @NonNull
  public final RoundCornerButton submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Performs no lookups; each argument must be a view already found by bind.
   */
  public SalesGroupDetailSelectTeacherActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout contentContainer,
      @NonNull View divider, @NonNull LoadListViewBinding pagingViewContainer,
      @NonNull LinearLayout body, @NonNull View submitBg, @NonNull RoundCornerButton submitBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.body = body;
    this.submitBg = submitBg;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupDetailSelectTeacherActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then added with addView only when attachToParent is
   * true, so a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static SalesGroupDetailSelectTeacherActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_detail_select_teacher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupDetailSelectTeacherActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, content_container, divider, paging_view_container, submit_bg, submit_btn
    // and title; when several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paging_view_container;
      View pagingViewContainer = rootView.findViewById(id);
      if (pagingViewContainer == null) {
        break missingId;
      }
      // Runs only after the paging container is known to exist, so bind is never handed a null
      // view.
      LoadListViewBinding binding_pagingViewContainer = LoadListViewBinding.bind(pagingViewContainer);

      // body is the root cast to LinearLayout; a root of another type throws ClassCastException
      // here, after the paging check, instead of the missing-view error.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.submit_bg;
      View submitBg = rootView.findViewById(id);
      if (submitBg == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // If the view with this id is not a RoundCornerButton, the generic findViewById fails with
      // ClassCastException at this assignment.
      RoundCornerButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SalesGroupDetailSelectTeacherActivityBinding((LinearLayout) rootView, close,
          contentContainer, divider, binding_pagingViewContainer, body, submitBg, submitBtn, title);
    }
    // Example: if every view up to submit_bg is found but submit_btn is not, id holds
    // R.id.submit_btn and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
