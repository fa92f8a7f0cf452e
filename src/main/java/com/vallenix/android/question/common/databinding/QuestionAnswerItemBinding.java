/*
 * Binds the question_answer_item layout, a RelativeLayout root with an unsure ImageView and a
 * btn_answer TextView. inflate hands the new view tree to bind. bind resolves both ids, the unsure
 * image first, and throws naming the first one absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionAnswerItemBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView answerCardItemUnsure;

  @NonNull
  public final TextView btnAnswer;

  public QuestionAnswerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView answerCardItemUnsure, @NonNull TextView btnAnswer) {
    this.rootView = rootView;
    this.answerCardItemUnsure = answerCardItemUnsure;
    this.btnAnswer = btnAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when
    // attachToParent is true, and throws NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.question_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id has the same name as the unsure image in the answer card item layout, but the
      // lookup searches only this root and its descendants, so it finds views only inside this
      // inflated tree.
      id = R.id.answer_card_item_unsure;
      ImageView answerCardItemUnsure = rootView.findViewById(id);
      if (answerCardItemUnsure == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      TextView btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      return new QuestionAnswerItemBinding((RelativeLayout) rootView, answerCardItemUnsure,
          btnAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
