/*
 * Holds the option button and the bordered shadow layout of the
 * question_solution_answer_card_item_view layout, whose root is a RelativeLayout. Both inflate
 * overloads create the tree and hand it to bind, which finds each child by ID and constructs the
 * binding only if both are present.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class QuestionSolutionAnswerCardItemViewBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final OptionButton.SingleOptionButton answerCardItemOption;

  @NonNull
  public final RoundCornerShadowLayout border;

  public QuestionSolutionAnswerCardItemViewBinding(@NonNull RelativeLayout root,
      @NonNull OptionButton.SingleOptionButton answerCardItemOption,
      @NonNull RoundCornerShadowLayout border) {
    this.root = root;
    this.answerCardItemOption = answerCardItemOption;
    this.border = border;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. It gets the root through the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_solution_answer_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionAnswerCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first missing one ends the block. If
    // answer_card_item_option is absent, border is never searched and the message names
    // answer_card_item_option.
    missingId: {
      id = R.id.answer_card_item_option;
      OptionButton.SingleOptionButton answerCardItemOption = rootView.findViewById(id);
      if (answerCardItemOption == null) {
        break missingId;
      }

      id = R.id.border;
      RoundCornerShadowLayout border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing ID.
      return new QuestionSolutionAnswerCardItemViewBinding((RelativeLayout) rootView,
          answerCardItemOption, border);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
