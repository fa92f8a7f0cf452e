/*
 * Wraps the report header layout, whose root LinearLayout is its only exposed view. inflate builds
 * the tree from the layout resource, and bind just checks and casts the root, with no child
 * lookups.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHomeFeedReportItemHeaderBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  public MomentHomeFeedReportItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHomeFeedReportItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHomeFeedReportItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so it happens at most once. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_home_feed_report_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHomeFeedReportItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new MomentHomeFeedReportItemHeaderBinding((LinearLayout) rootView);
  }
}
