/*
 * Binds a match answer item: an answer text and a delete icon inside a FrameLayout root. inflate
 * creates the root detached, optionally adds it to a parent, then passes it to bind. bind finds
 * answer and then delete, throwing with the name of the first missing ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionMatchAnswerItemBinding implements ViewBinding2 {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView answerText;

  @NonNull public final ImageView deleteIcon;

  public QuestionMatchAnswerItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView answerText,
      @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMatchAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMatchAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the item's own root comes back even with a parent. That matters because
    // bind casts this view to FrameLayout, and a returned parent could fail that cast.
    View root = inflater.inflate(R.layout.question_match_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMatchAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // answer is checked before delete. If both are missing, the exception names answer, since the
    // first null breaks out with id still set to it.
    missingId:
    {
      id = R.id.answer;
      TextView answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown here.
      return new QuestionMatchAnswerItemBinding((FrameLayout) rootView, answerText, deleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
