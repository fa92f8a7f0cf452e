/*
 * Binds a swipeable paper list row whose root is a SwipeLayout holding a download ImageView. bind
 * finds download_btn first, then casts the root. It stores the root twice: once as rootView, which
 * the getRoot() method returns, and once in the getRoot field.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetPaperListItemSwipBinding implements ViewBinding2 {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView downloadBtn;

  /**
   * Holds the same SwipeLayout as rootView when built by bind. The field shares its name with the
   * getRoot() method, which Java allows because fields and methods are looked up separately.
   */
  @NonNull
  public final SwipeLayout getRoot;

  public SoutiCoursesetPaperListItemSwipBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView downloadBtn, @NonNull SwipeLayout getRoot) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.getRoot = getRoot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCoursesetPaperListItemSwipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCoursesetPaperListItemSwipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_courseset_paper_list_item_swip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCoursesetPaperListItemSwipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_btn;
      ImageView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      // The cast comes after the download_btn check, so a missing button is reported as a missing
      // ID before a root that is not a SwipeLayout can fail with a ClassCastException.
      SwipeLayout getRoot = (SwipeLayout) rootView;

      return new SoutiCoursesetPaperListItemSwipBinding((SwipeLayout) rootView, downloadBtn,
          getRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
