/*
 * Holds typed references to the views of the exercise_math_question_option_fragment layout, so
 * callers need no id lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, binds the nested question panel through
 * ExerciseMathQuestionPanelBinding.bind, and builds the instance. A missing view ends in a
 * NullPointerException that names its id.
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
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.OptionView;

import unnamed.ViewBinding2;

public final class ExerciseMathQuestionOptionFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNext;

  @NonNull
  public final OptionView questionOptions;

  public ExerciseMathQuestionOptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNext, @NonNull OptionView questionOptions,
      @NonNull ExerciseMathQuestionPanelBinding questionPanel) {
    this.rootView = rootView;
    this.questionNext = questionNext;
    this.questionOptions = questionOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching: the parent only supplies the root's layout params,
    // and the addView below does the attaching. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.exercise_math_question_option_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathQuestionOptionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the absent view's
    // id. The success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.question_next;
      TextView questionNext = rootView.findViewById(id);
      if (questionNext == null) {
        break missingId;
      }

      id = R.id.question_options;
      OptionView questionOptions = rootView.findViewById(id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_panel;
      View questionPanel = rootView.findViewById(id);
      if (questionPanel == null) {
        break missingId;
      }
      // The panel is bound from its own root view, so a missing child inside it makes that bind
      // throw with the child's id rather than question_panel.
      ExerciseMathQuestionPanelBinding binding_questionPanel = ExerciseMathQuestionPanelBinding.bind(questionPanel);

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ExerciseMathQuestionOptionFragmentBinding((ConstraintLayout) rootView,
          questionNext, questionOptions, binding_questionPanel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
