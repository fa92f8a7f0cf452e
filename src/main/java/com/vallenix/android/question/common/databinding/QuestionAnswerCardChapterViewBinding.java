/*
 * Binds the question_answer_card_chapter_view layout, whose root is itself a single TextView, so
 * there are no child lookups and the binding wraps just that root; inflate builds the view and
 * passes it to bind.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionAnswerCardChapterViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  public QuestionAnswerCardChapterViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerCardChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerCardChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_answer_card_chapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerCardChapterViewBinding bind(@NonNull View rootView) {
    // With no child ids to check, there are only two failures: a null root, reported here by name,
    // and a root that is not a TextView, which makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionAnswerCardChapterViewBinding((TextView) rootView);
  }
}
