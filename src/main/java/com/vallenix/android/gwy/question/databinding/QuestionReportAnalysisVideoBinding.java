/*
 * Binds the report's analysis video layout: an FbLinearLayout root holding a VideoScoreBarView, a
 * FrameLayout wrapper and a title TextView. inflate creates the tree, and bind searches it for the
 * three IDs in order. The holder is built only when all three are found; otherwise bind throws a
 * NullPointerException with the missing ID's resource name. The root is cast to FbLinearLayout
 * only at construction, after every lookup.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.VideoScoreBarView;

import unnamed.ViewBinding2;

public final class QuestionReportAnalysisVideoBinding implements ViewBinding2 {
  @NonNull
  public final FbLinearLayout rootView;

  @NonNull
  public final VideoScoreBarView analysisVideoScoreBar;

  /**
   * Found as a FrameLayout. The view the layout places under analysis_video_wrapper must be that
   * type or a subclass, or the cast throws.
   */
  @NonNull
  public final FrameLayout analysisVideoWrapper;

  @NonNull
  public final TextView examStatusTitle;

  public QuestionReportAnalysisVideoBinding(@NonNull FbLinearLayout rootView,
      @NonNull VideoScoreBarView analysisVideoScoreBar,
      @NonNull FrameLayout analysisVideoWrapper, @NonNull TextView examStatusTitle) {
    this.rootView = rootView;
    this.analysisVideoScoreBar = analysisVideoScoreBar;
    this.analysisVideoWrapper = analysisVideoWrapper;
    this.examStatusTitle = examStatusTitle;
  }

  @Override
  @NonNull
  public FbLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionReportAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionReportAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params from parent when one is given. It is
    // attached next only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.question_report_analysis_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionReportAnalysisVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.analysis_video_score_bar;
      VideoScoreBarView analysisVideoScoreBar = (VideoScoreBarView) rootView.findViewById(id);
      if (analysisVideoScoreBar == null) {
        break missingId;
      }

      id = R.id.analysis_video_wrapper;
      FrameLayout analysisVideoWrapper = (FrameLayout) rootView.findViewById(id);
      if (analysisVideoWrapper == null) {
        break missingId;
      }

      id = R.id.exam_status_title;
      TextView examStatusTitle = (TextView) rootView.findViewById(id);
      if (examStatusTitle == null) {
        break missingId;
      }

      // If the root is of some other type, this cast throws ClassCastException even though all
      // three lookups passed.
      return new QuestionReportAnalysisVideoBinding((FbLinearLayout) rootView,
          analysisVideoScoreBar, analysisVideoWrapper, examStatusTitle);
    }
    // If the score bar was found but the wrapper was not, id still holds analysis_video_wrapper,
    // and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
