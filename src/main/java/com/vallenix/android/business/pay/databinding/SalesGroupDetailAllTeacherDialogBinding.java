/*
 * Holds typed references to the views of the sales_group_detail_all_teacher_dialog layout, whose
 * root is a LinearLayout. Callers either inflate the layout, which passes the new root to bind, or
 * call bind on a view they already have. bind looks up each required child by id and builds the
 * binding only when every lookup succeeds; otherwise it throws. The fields are final and set once,
 * so a binding keeps pointing at the views it was built from.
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

import com.vallenix.android.business.pay.R;
import com.vallenix.android.paging.databinding.LoadListViewBinding;

import unnamed.ViewBinding2;

public final class SalesGroupDetailAllTeacherDialogBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Does no lookups or checks of its own; every argument is expected to be a view already found by
   * bind.
   */
  public SalesGroupDetailAllTeacherDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull LoadListViewBinding pagingViewContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupDetailAllTeacherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives matching layout params, and attach is
   * always false; the root is added by hand when attachToParent is true, so parent must be
   * non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static SalesGroupDetailAllTeacherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_detail_all_teacher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupDetailAllTeacherDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and only
    // the first missing view in lookup order is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // container is the root itself cast to LinearLayout, not a child, so container and rootView
      // are the same object; a root of another type throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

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
      // Reached only once the paging container is known to exist.
      LoadListViewBinding binding_pagingViewContainer = LoadListViewBinding.bind(pagingViewContainer);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SalesGroupDetailAllTeacherDialogBinding((LinearLayout) rootView, close, container,
          divider, binding_pagingViewContainer, title);
    }
    // Example: if close is found but divider is not, id is R.id.divider here and the message ends
    // with its full resource name in package:id/divider form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
