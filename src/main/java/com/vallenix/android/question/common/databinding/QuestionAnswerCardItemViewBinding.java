/*
 * Binds the question_answer_card_item_view layout, a RelativeLayout root with a RoundCornerButton
 * option and an unsure ImageView. inflate produces the view tree and bind resolves both children
 * by id. bind either returns a binding that holds them with the root or throws for the first one
 * not found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionAnswerCardItemViewBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundCornerButton answerCardItemOption;

  @NonNull
  public final ImageView answerCardItemUnsure;

  public QuestionAnswerCardItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerButton answerCardItemOption, @NonNull ImageView answerCardItemUnsure) {
    this.rootView = rootView;
    this.answerCardItemOption = answerCardItemOption;
    this.answerCardItemUnsure = answerCardItemUnsure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated RelativeLayout. With true it
    // would return the parent, and the cast in bind would then target the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.question_answer_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerCardItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_card_item_option;
      RoundCornerButton answerCardItemOption = rootView.findViewById(id);
      if (answerCardItemOption == null) {
        break missingId;
      }

      // Checked only after the option button is found, so a layout missing both ids reports
      // answer_card_item_option.
      id = R.id.answer_card_item_unsure;
      ImageView answerCardItemUnsure = rootView.findViewById(id);
      if (answerCardItemUnsure == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new QuestionAnswerCardItemViewBinding((RelativeLayout) rootView, answerCardItemOption,
          answerCardItemUnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
