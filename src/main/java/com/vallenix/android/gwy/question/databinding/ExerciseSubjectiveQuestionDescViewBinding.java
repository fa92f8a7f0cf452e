/*
 * Binds the subjective-question description layout. inflate builds the view tree and passes its
 * root to bind, which finds a UbbView and two TextViews by ID and keeps them with the root in
 * final fields. Callers that already hold the view tree can call bind directly. A missing view
 * makes bind throw a NullPointerException naming the resource. A root that is not a
 * ConstraintLayout fails the cast with a ClassCastException.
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
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveQuestionDescViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UbbView questionDesc;

  @NonNull
  public final TextView questionDescExpand;

  @NonNull
  public final TextView questionType;

  public ExerciseSubjectiveQuestionDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbbView questionDesc, @NonNull TextView questionDescExpand,
      @NonNull TextView questionType) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.questionDescExpand = questionDescExpand;
    this.questionType = questionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveQuestionDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSubjectiveQuestionDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root. Attaching, if asked for, happens next, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.exercise_subjective_question_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSubjectiveQuestionDescViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.question_desc;
      UbbView questionDesc = (UbbView) rootView.findViewById(id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.question_desc_expand;
      TextView questionDescExpand = (TextView) rootView.findViewById(id);
      if (questionDescExpand == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = (TextView) rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      return new ExerciseSubjectiveQuestionDescViewBinding((ConstraintLayout) rootView, questionDesc,
          questionDescExpand, questionType);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching. If
    // only question_type is missing, the message ends with that ID's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
