/*
 * Binds the question_multi_step_nest_question_option_long layout, a FrameLayout root holding two
 * RoundCornerButtons found as omit_icon and option_button. Both inflate overloads end in bind,
 * which either returns a binding with final references to both buttons or throws naming the first
 * id not found.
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

public final class QuestionMultiStepNestQuestionOptionLongBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton omitIcon;

  @NonNull
  public final RoundCornerButton optionButton;

  public QuestionMultiStepNestQuestionOptionLongBinding(@NonNull FrameLayout rootView,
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
  public static QuestionMultiStepNestQuestionOptionLongBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiStepNestQuestionOptionLongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.question_multi_step_nest_question_option_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultiStepNestQuestionOptionLongBinding bind(@NonNull View rootView) {
    int id;
    // omit_icon is checked first, so when both buttons are missing the message names omit_icon. id
    // carries the current lookup out of the labeled block.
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

      // The cast requires the root itself to be a FrameLayout, or a ClassCastException is thrown
      // here.
      return new QuestionMultiStepNestQuestionOptionLongBinding((FrameLayout) rootView, omitIcon,
          optionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
