/*
 * Binds the exercise_analysis_diagnose_view layout to typed fields: an advantage group and an
 * issue group, each with a TextView heading, a tip and a UbbView, plus a divider. inflate builds
 * the layout and passes its root to bind. bind looks up every child by id and either returns a
 * complete binding or throws, naming the first missing id. Callers then reach the views through
 * the final fields and getRoot().
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class ExerciseAnalysisDiagnoseViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView advantage;

  @NonNull
  public final TextView advantageTip;

  @NonNull
  public final UbbView advantageUbb;

  @NonNull
  public final TextView issue;

  @NonNull
  public final View issueDivider;

  @NonNull
  public final TextView issueTip;

  @NonNull
  public final UbbView issueUbb;

  /**
   * Takes views that were already found and performs no lookups or checks, so bind is the normal
   * way to build one.
   */
  public ExerciseAnalysisDiagnoseViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advantage, @NonNull TextView advantageTip, @NonNull UbbView advantageUbb,
      @NonNull TextView issue, @NonNull View issueDivider, @NonNull TextView issueTip,
      @NonNull UbbView issueUbb) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.advantageTip = advantageTip;
    this.advantageUbb = advantageUbb;
    this.issue = issue;
    this.issueDivider = issueDivider;
    this.issueTip = issueTip;
    this.issueUbb = issueUbb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseAnalysisDiagnoseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseAnalysisDiagnoseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterward. Passing parent still
    // lets the root's layout params be resolved. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.exercise_analysis_diagnose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseAnalysisDiagnoseViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found, and
    // the exception message names that id.
    missingId: {
      id = R.id.question_analysis_advantage;
      TextView advantage = (TextView) rootView.findViewById(id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.question_analysis_advantage_tip;
      TextView advantageTip = (TextView) rootView.findViewById(id);
      if (advantageTip == null) {
        break missingId;
      }

      id = R.id.question_analysis_advantage_ubb;
      UbbView advantageUbb = (UbbView) rootView.findViewById(id);
      if (advantageUbb == null) {
        break missingId;
      }

      id = R.id.question_analysis_issue;
      TextView issue = (TextView) rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.question_analysis_issue_divider;
      View issueDivider = rootView.findViewById(id);
      if (issueDivider == null) {
        break missingId;
      }

      id = R.id.question_analysis_issue_tip;
      TextView issueTip = (TextView) rootView.findViewById(id);
      if (issueTip == null) {
        break missingId;
      }

      id = R.id.question_analysis_issue_ubb;
      UbbView issueUbb = (UbbView) rootView.findViewById(id);
      if (issueUbb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ExerciseAnalysisDiagnoseViewBinding((LinearLayout) rootView, advantage,
          advantageTip, advantageUbb, issue, issueDivider, issueTip, issueUbb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
