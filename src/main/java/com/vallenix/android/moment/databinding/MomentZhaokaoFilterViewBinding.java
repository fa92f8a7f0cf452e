/*
 * Binds a layout whose FrameLayout root contains a scroll view, a filter container, reset and
 * confirm views and a confirm shadow image. Either inflate overload inflates the layout resource
 * and passes the root to bind. bind looks up six required children by ID in a fixed order and
 * returns a binding holding them. The first child not found ends the lookup with an exception
 * naming its ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoFilterViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView confirmShadow;

  /**
   * Holds the same object as rootView; bind assigns it from a cast of the root rather than from an
   * ID lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ConstraintLayout resetConfirm;

  @NonNull
  public final NestedScrollView scrollView;

  public MomentZhaokaoFilterViewBinding(@NonNull FrameLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView confirmShadow, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout filterContainer, @NonNull TextView reset,
      @NonNull ConstraintLayout resetConfirm, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmShadow = confirmShadow;
    this.rootLayout = rootLayout;
    this.filterContainer = filterContainer;
    this.reset = reset;
    this.resetConfirm = resetConfirm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the new root rather than the parent, and a non-null parent
    // still gives it layout params. Attaching happens on the next line, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoFilterViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found;
      // with confirm and confirm_shadow both absent, only confirm is reported.
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_shadow;
      ImageView confirmShadow = rootView.findViewById(id);
      if (confirmShadow == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot break out; a root that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset_confirm;
      ConstraintLayout resetConfirm = rootView.findViewById(id);
      if (resetConfirm == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new MomentZhaokaoFilterViewBinding((FrameLayout) rootView, confirm, confirmShadow,
          rootLayout, filterContainer, reset, resetConfirm, scrollView);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing reset view yields a
    // message ending in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
