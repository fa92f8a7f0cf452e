/*
 * Binds an existing view that contains a FrameLayout and a UbbView, both found by id. No inflate
 * is offered, so callers pass in a view they already have. The root stays a plain View with no
 * cast, so any root type is accepted.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class QuestionOptionItemViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout cetQuestionOption;

  @NonNull
  public final UbbView cetQuestionOptionContent;

  public QuestionOptionItemViewBinding(@NonNull View rootView,
      @NonNull FrameLayout cetQuestionOption, @NonNull UbbView cetQuestionOptionContent) {
    this.rootView = rootView;
    this.cetQuestionOption = cetQuestionOption;
    this.cetQuestionOptionContent = cetQuestionOptionContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout is looked up first and id tracks each lookup, so a missing
    // cet_question_option is reported before the content view is searched.
    missingId: {
      id = R.id.cet_question_option;
      FrameLayout cetQuestionOption = rootView.findViewById(id);
      if (cetQuestionOption == null) {
        break missingId;
      }

      id = R.id.cet_question_option_content;
      UbbView cetQuestionOptionContent = rootView.findViewById(id);
      if (cetQuestionOptionContent == null) {
        break missingId;
      }

      return new QuestionOptionItemViewBinding(rootView, cetQuestionOption,
          cetQuestionOptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
