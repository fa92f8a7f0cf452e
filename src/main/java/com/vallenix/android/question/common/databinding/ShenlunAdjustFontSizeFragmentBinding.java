/*
 * Wraps the shenlun_adjust_font_size_fragment layout: three TextViews for the size choices inside
 * a LinearLayout, under a ConstraintLayout root. Either inflate method builds the views,
 * optionally attaches the root to a parent, and calls bind. bind resolves the children by id into
 * final fields. The root is exposed twice, as rootView and as rootContainer, and these are the
 * same object.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class ShenlunAdjustFontSizeFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView largeSizeView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView normalSizeView;

  @NonNull
  public final TextView smallSizeView;

  @NonNull
  public final LinearLayout wrapperContent;

  public ShenlunAdjustFontSizeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView largeSizeView, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView normalSizeView, @NonNull TextView smallSizeView,
      @NonNull LinearLayout wrapperContent) {
    this.rootView = rootView;
    this.largeSizeView = largeSizeView;
    this.rootContainer = rootContainer;
    this.normalSizeView = normalSizeView;
    this.smallSizeView = smallSizeView;
    this.wrapperContent = wrapperContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShenlunAdjustFontSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShenlunAdjustFontSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound. parent only
    // supplies layout params, and a true attachToParent needs it non-null for the addView below.
    View root = inflater.inflate(R.layout.shenlun_adjust_font_size_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShenlunAdjustFontSizeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.large_size_view;
      TextView largeSizeView = rootView.findViewById(id);
      if (largeSizeView == null) {
        break missingId;
      }

      // rootContainer is the root itself, obtained by a cast rather than a lookup, so it cannot
      // trigger the missing-view error. A root of another type throws ClassCastException here,
      // after large_size_view has already been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.normal_size_view;
      TextView normalSizeView = rootView.findViewById(id);
      if (normalSizeView == null) {
        break missingId;
      }

      id = R.id.small_size_view;
      TextView smallSizeView = rootView.findViewById(id);
      if (smallSizeView == null) {
        break missingId;
      }

      id = R.id.wrapper_content;
      LinearLayout wrapperContent = rootView.findViewById(id);
      if (wrapperContent == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same ConstraintLayout instance, so changes made
      // through either field affect the same view.
      return new ShenlunAdjustFontSizeFragmentBinding((ConstraintLayout) rootView, largeSizeView,
          rootContainer, normalSizeView, smallSizeView, wrapperContent);
    }
    // id names the first missing view among large_size_view, normal_size_view, small_size_view and
    // wrapper_content, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
