/*
 * Wraps the report_answer_time_analysis_view layout: a PercentCircleView, a LinearLayout and four
 * TextViews under a ConstraintLayout root. Either inflate method builds the views, optionally adds
 * the root to a parent, and then calls bind. bind resolves each child by id in declaration order
 * and keeps them in final fields, so callers can set the circle and the texts without further
 * lookups. A layout missing any of the six ids makes bind throw instead of returning a partial
 * binding.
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
import com.vallenix.android.ui.chart.PercentCircleView;

import unnamed.ViewBinding2;

public final class ReportAnswerTimeAnalysisViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PercentCircleView answerTimeCircle;

  @NonNull
  public final LinearLayout answerTimeCircleExplain;

  @NonNull
  public final TextView answerTimeDesc;

  @NonNull
  public final TextView answerTimeTitle;

  @NonNull
  public final TextView answerTimeTotal;

  @NonNull
  public final TextView answerTimeTotalTip;

  public ReportAnswerTimeAnalysisViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PercentCircleView answerTimeCircle,
      @NonNull LinearLayout answerTimeCircleExplain, @NonNull TextView answerTimeDesc,
      @NonNull TextView answerTimeTitle, @NonNull TextView answerTimeTotal,
      @NonNull TextView answerTimeTotalTip) {
    this.rootView = rootView;
    this.answerTimeCircle = answerTimeCircle;
    this.answerTimeCircleExplain = answerTimeCircleExplain;
    this.answerTimeDesc = answerTimeDesc;
    this.answerTimeTitle = answerTimeTitle;
    this.answerTimeTotal = answerTimeTotal;
    this.answerTimeTotalTip = answerTimeTotalTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnswerTimeAnalysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnswerTimeAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs, while parent
    // still provides layout params. addView below performs the attach, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.report_answer_time_analysis_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnswerTimeAnalysisViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.answer_time_circle;
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // in the layout, not only directly under the root.
      PercentCircleView answerTimeCircle = rootView.findViewById(id);
      if (answerTimeCircle == null) {
        break missingId;
      }

      id = R.id.answer_time_circle_explain;
      LinearLayout answerTimeCircleExplain = rootView.findViewById(id);
      if (answerTimeCircleExplain == null) {
        break missingId;
      }

      id = R.id.answer_time_desc;
      TextView answerTimeDesc = rootView.findViewById(id);
      if (answerTimeDesc == null) {
        break missingId;
      }

      id = R.id.answer_time_title;
      TextView answerTimeTitle = rootView.findViewById(id);
      if (answerTimeTitle == null) {
        break missingId;
      }

      id = R.id.answer_time_total;
      TextView answerTimeTotal = rootView.findViewById(id);
      if (answerTimeTotal == null) {
        break missingId;
      }

      id = R.id.answer_time_total_tip;
      TextView answerTimeTotalTip = rootView.findViewById(id);
      if (answerTimeTotalTip == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six views were found.
      return new ReportAnswerTimeAnalysisViewBinding((ConstraintLayout) rootView, answerTimeCircle,
          answerTimeCircleExplain, answerTimeDesc, answerTimeTitle, answerTimeTotal,
          answerTimeTotalTip);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // answer_time_total is absent, answer_time_circle through answer_time_title have already
    // passed, and the message names answer_time_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
