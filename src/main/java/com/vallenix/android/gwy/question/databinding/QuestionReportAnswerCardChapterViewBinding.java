/*
 * Binds a layout made of a single TextView with no child lookups, exposed as chapterLabel. bind
 * treats the root itself as the label, so both fields hold the same TextView.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class QuestionReportAnswerCardChapterViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, so setting its text changes the root view.
   */
  @NonNull
  public final TextView chapterLabel;

  public QuestionReportAnswerCardChapterViewBinding(@NonNull TextView rootView,
      @NonNull TextView chapterLabel) {
    this.rootView = rootView;
    this.chapterLabel = chapterLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionReportAnswerCardChapterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionReportAnswerCardChapterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_report_answer_card_chapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionReportAnswerCardChapterViewBinding bind(@NonNull View rootView) {
    // Explicit because the cast below succeeds on null, which would otherwise give a binding
    // holding two null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. No ID is checked.
    TextView chapterLabel = (TextView) rootView;

    return new QuestionReportAnswerCardChapterViewBinding(chapterLabel, chapterLabel);
  }
}
