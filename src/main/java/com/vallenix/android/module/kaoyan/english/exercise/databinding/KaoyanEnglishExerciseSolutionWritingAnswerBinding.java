/*
 * Holds the three views of one writing-answer layout, a UbbView and two TextViews under a
 * LinearLayout root, so code filling them needs no lookups. Inflating through either overload
 * flows into bind. bind collects the views in a set order and throws a NullPointerException naming
 * the first absent ID.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseSolutionWritingAnswerBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UbbView solutionWritingAnswer;

  @NonNull
  public final TextView solutionWritingComment;

  @NonNull
  public final TextView solutionWritingCommentTip;

  /**
   * Performs no checks on its arguments; bind is the route that confirms each view exists before
   * calling it.
   */
  public KaoyanEnglishExerciseSolutionWritingAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull UbbView solutionWritingAnswer, @NonNull TextView solutionWritingComment,
      @NonNull TextView solutionWritingCommentTip) {
    this.rootView = rootView;
    this.solutionWritingAnswer = solutionWritingAnswer;
    this.solutionWritingComment = solutionWritingComment;
    this.solutionWritingCommentTip = solutionWritingCommentTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: parent is null and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It is only needed if attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_solution_writing_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then finds the view. For example, if solution_writing_comment is
    // absent, id still holds it when the break fires, and solution_writing_comment_tip is never
    // looked up.
    missingId: {
      id = R.id.solution_writing_answer;
      UbbView solutionWritingAnswer = rootView.findViewById(id);
      if (solutionWritingAnswer == null) {
        break missingId;
      }

      id = R.id.solution_writing_comment;
      TextView solutionWritingComment = rootView.findViewById(id);
      if (solutionWritingComment == null) {
        break missingId;
      }

      id = R.id.solution_writing_comment_tip;
      TextView solutionWritingCommentTip = rootView.findViewById(id);
      if (solutionWritingCommentTip == null) {
        break missingId;
      }

      return new KaoyanEnglishExerciseSolutionWritingAnswerBinding((LinearLayout) rootView,
          solutionWritingAnswer, solutionWritingComment, solutionWritingCommentTip);
    }
    // The numeric ID is turned back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
