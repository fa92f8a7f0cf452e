/*
 * Binds the report activity layout, whose root is a ReportFrameView and which exposes no child
 * views. bind only checks that the root is non-null and of the right type, so neither inflate nor
 * bind looks anything up by ID.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ReportFrameView;

import unnamed.ViewBinding2;

public final class QuestionReportActivityBinding implements ViewBinding2 {
  @NonNull
  public final ReportFrameView rootView;

  public QuestionReportActivityBinding(@NonNull ReportFrameView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReportFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.question_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionReportActivityBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null root would be
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ReportFrameView throws ClassCastException here.
    return new QuestionReportActivityBinding((ReportFrameView) rootView);
  }
}
