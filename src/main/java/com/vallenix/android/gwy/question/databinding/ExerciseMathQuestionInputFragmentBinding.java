/*
 * Binds the exercise_math_question_input_fragment layout: a ConstraintLayout root with next and
 * submit text views and an embedded question panel. bind finds next, then the panel view, which it
 * hands to ExerciseMathQuestionPanelBinding.bind, then submit. The resulting panel holder goes to
 * the constructor but is not stored, so callers reach only the root and the two text views.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseMathQuestionInputFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNext;

  @NonNull
  public final TextView questionSubmit;

  // The question panel binding is accepted but not kept.
  public ExerciseMathQuestionInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNext, @NonNull ExerciseMathQuestionPanelBinding questionPanel,
      @NonNull TextView questionSubmit) {
    this.rootView = rootView;
    this.questionNext = questionNext;
    this.questionSubmit = questionSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.exercise_math_question_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_next;
      TextView questionNext = rootView.findViewById(id);
      if (questionNext == null) {
        break missingId;
      }

      id = R.id.question_panel;
      // The panel is found as a plain View and null-checked here, so its absence is reported under
      // question_panel before the nested bind runs.
      View questionPanel = rootView.findViewById(id);
      if (questionPanel == null) {
        break missingId;
      }
      // The panel subtree is bound before question_submit is looked up, so any failure raised
      // inside the nested bind surfaces before a missing submit view would.
      ExerciseMathQuestionPanelBinding questionPanelBinding =
          ExerciseMathQuestionPanelBinding.bind(questionPanel);

      id = R.id.question_submit;
      TextView questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      // questionNext and questionSubmit are both TextViews, so the compiler does not check their
      // positions in this call.
      return new ExerciseMathQuestionInputFragmentBinding((ConstraintLayout) rootView, questionNext,
          questionPanelBinding, questionSubmit);
    }
    // The id still names the lookup that failed (question_next, question_panel or question_submit)
    // and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
