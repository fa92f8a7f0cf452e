/*
 * Binds the moment_tab_exam_sort_dialog layout, whose LinearLayout root holds a bottom mask, a
 * close TextView, a divider, a RecyclerView and a tip TextView. inflate builds the view tree and
 * hands it to bind, which resolves the five children by ID and throws if any is absent, so a
 * constructed instance never carries a null field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentTabExamSortDialogBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final TextView close;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  public MomentTabExamSortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMask, @NonNull TextView close, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.close = close;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTabExamSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps the returned view as the layout root rather than the
   * parent; the addView below then attaches it, and that call fails if parent is null.
   */
  @NonNull
  public static MomentTabExamSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_tab_exam_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTabExamSortDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_mask, close, divider, recycler_view, tip; the first null
    // breaks out with id still holding that lookup's ID, which is the one the exception reports.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-ID error.
      return new MomentTabExamSortDialogBinding((LinearLayout) rootView, bottomMask, close, divider,
          recyclerView, tip);
    }
    // getResourceName turns the int ID into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
