/*
 * Binds the report title layout, whose ConstraintLayout root is the only view it exposes. No child
 * is looked up, so bind only checks the root for null and casts it.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordReportTitleViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  public KaoyanRecitewordReportTitleViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordReportTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordReportTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_report_title_view, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordReportTitleViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and a null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view that is not a ConstraintLayout throws ClassCastException here.
    return new KaoyanRecitewordReportTitleViewBinding((ConstraintLayout) rootView);
  }
}
