/*
 * Gives typed access to the three required views of the exercise_math_question_panel layout: an
 * answer button, a description text and a math view. Both inflate overloads create the tree and
 * call bind. bind resolves each child by id in a fixed order and stops at the first one that is
 * absent, then reports it by resource name. Other bindings call bind directly on a panel nested in
 * their own layout.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.math.MathView;

import unnamed.ViewBinding2;

public final class ExerciseMathQuestionPanelBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundCornerButton correctAnswer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MathView math;

  public ExerciseMathQuestionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton correctAnswer, @NonNull TextView desc, @NonNull MathView math) {
    this.rootView = rootView;
    this.correctAnswer = correctAnswer;
    this.desc = desc;
    this.math = math;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own root. Attaching is done
    // explicitly below, and this requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_math_question_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order: if both question_correct_answer and question_desc are
    // missing, the error names question_correct_answer, because that check fails first.
    missingId: {
      id = R.id.question_correct_answer;
      RoundCornerButton correctAnswer = rootView.findViewById(id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.question_math;
      MathView math = rootView.findViewById(id);
      if (math == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // instead of the missing-view error.
      return new ExerciseMathQuestionPanelBinding((LinearLayout) rootView, correctAnswer, desc,
          math);
    }
    // Reached only through a break, so id is always one of the three ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
