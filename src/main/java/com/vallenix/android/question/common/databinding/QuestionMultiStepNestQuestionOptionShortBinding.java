/*
 * Binds the question_multi_step_nest_question_option_short layout, which has the same shape as the
 * long variant: a FrameLayout root and two RoundCornerButtons, omit_icon and option_button. Both
 * inflate overloads end in bind, which finds the buttons by id and keeps them in final fields.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionMultiStepNestQuestionOptionShortBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton omitIcon;

  @NonNull
  public final RoundCornerButton optionButton;

  public QuestionMultiStepNestQuestionOptionShortBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerButton omitIcon, @NonNull RoundCornerButton optionButton) {
    this.rootView = rootView;
    this.omitIcon = omitIcon;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultiStepNestQuestionOptionShortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiStepNestQuestionOptionShortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only shapes layout params. A caller that asks
    // to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.question_multi_step_nest_question_option_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultiStepNestQuestionOptionShortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id is assigned before each findViewById, so the
    // exception below names that view. For example, it names option_button when only omit_icon is
    // present.
    missingId: {
      id = R.id.omit_icon;
      RoundCornerButton omitIcon = rootView.findViewById(id);
      if (omitIcon == null) {
        break missingId;
      }

      id = R.id.option_button;
      RoundCornerButton optionButton = rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though both buttons
      // were found.
      return new QuestionMultiStepNestQuestionOptionShortBinding((FrameLayout) rootView, omitIcon,
          optionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
