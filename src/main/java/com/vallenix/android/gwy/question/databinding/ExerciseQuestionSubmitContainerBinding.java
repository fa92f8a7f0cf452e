/*
 * Binds the exercise_question_submit_container layout: a FrameLayout content area and a submit
 * TextView. The inflate overloads produce the root and call bind. bind checks the two ids in turn
 * and either builds the binding or throws a NullPointerException naming the first missing one. The
 * fields are final, so an instance always refers to the same views.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseQuestionSubmitContainerBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views into this area directly.
   */
  @NonNull
  public final FrameLayout practiceContent;

  @NonNull
  public final TextView practiceSubmit;

  public ExerciseQuestionSubmitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout practiceContent, @NonNull TextView practiceSubmit) {
    this.rootView = rootView;
    this.practiceContent = practiceContent;
    this.practiceSubmit = practiceSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching is the separate step below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.exercise_question_submit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQuestionSubmitContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If practice_content is missing, practice_submit is never looked up, and the error reports
    // practice_content.
    missingId: {
      id = R.id.practice_content;
      FrameLayout practiceContent = rootView.findViewById(id);
      if (practiceContent == null) {
        break missingId;
      }

      id = R.id.practice_submit;
      TextView practiceSubmit = rootView.findViewById(id);
      if (practiceSubmit == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has another
      // type.
      return new ExerciseQuestionSubmitContainerBinding((ConstraintLayout) rootView,
          practiceContent, practiceSubmit);
    }
    // getResourceName can itself throw if the id has no resource name, but every id here comes
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
