/*
 * Binds the souti_scan_solution_fragment layout, a NestedScrollView root holding an image inside a
 * CardView, to typed fields. inflate delegates to bind, which either finds both children or throws
 * a NullPointerException naming the missing one.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.souti.solution.R;

import unnamed.ViewBinding2;

public final class SoutiScanSolutionFragmentBinding implements ViewBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView searchPic;

  @NonNull
  public final CardView searchPicLayout;

  public SoutiScanSolutionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView searchPic, @NonNull CardView searchPicLayout) {
    this.rootView = rootView;
    this.searchPic = searchPic;
    this.searchPicLayout = searchPicLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiScanSolutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiScanSolutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout params; the view is
    // attached by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.souti_scan_solution_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiScanSolutionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // search_pic is checked first, so if both children are absent the message names search_pic,
    // not search_pic_layout.
    missingId: {
      id = R.id.search_pic;
      ImageView searchPic = rootView.findViewById(id);
      if (searchPic == null) {
        break missingId;
      }

      id = R.id.search_pic_layout;
      CardView searchPicLayout = rootView.findViewById(id);
      if (searchPicLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not rooted in a NestedScrollView.
      return new SoutiScanSolutionFragmentBinding((NestedScrollView) rootView, searchPic,
          searchPicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
