/*
 * Binds the question_answer_guide layout, a ConstraintLayout root with one ImageView,
 * show_question_guide. inflate builds the view and delegates to bind, which requires that image to
 * be present and returns a binding holding it with the root.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionAnswerGuideBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView showQuestionGuide;

  public QuestionAnswerGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView showQuestionGuide) {
    this.rootView = rootView;
    this.showQuestionGuide = showQuestionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root; when attachToParent is true the root is
    // added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.question_answer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single id the labeled block can only break at show_question_guide, so the exception
    // below always names that resource.
    missingId: {
      id = R.id.show_question_guide;
      ImageView showQuestionGuide = rootView.findViewById(id);
      if (showQuestionGuide == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException even
      // when the image is found.
      return new QuestionAnswerGuideBinding((ConstraintLayout) rootView, showQuestionGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
