/*
 * Binds the question_note_view layout: a ConstraintLayout root containing two RoundCornerButtons,
 * a LinearLayout, an ImageView and a TextView. Both inflate overloads end in bind, which looks the
 * five views up by id in a fixed order. It returns a binding with final references to them, or
 * throws for the first id it cannot find. The fields are public and final, so callers read the
 * views directly and the binding never searches the tree again.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionNoteViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton noteAction;

  @NonNull
  public final RoundCornerButton questionNoteContent;

  @NonNull
  public final LinearLayout questionNoteImage;

  @NonNull
  public final ImageView sectionHeadTip;

  @NonNull
  public final TextView sectionHeadTitle;

  public QuestionNoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton noteAction, @NonNull RoundCornerButton questionNoteContent,
      @NonNull LinearLayout questionNoteImage, @NonNull ImageView sectionHeadTip,
      @NonNull TextView sectionHeadTitle) {
    this.rootView = rootView;
    this.noteAction = noteAction;
    this.questionNoteContent = questionNoteContent;
    this.questionNoteImage = questionNoteImage;
    this.sectionHeadTip = sectionHeadTip;
    this.sectionHeadTitle = sectionHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching the view. The flag below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNoteViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the message after the block always names the first
    // view that failed. For example, with note_action and question_note_content present but
    // question_note_image absent, the message names question_note_image and the two section head
    // views are never searched.
    missingId: {
      id = R.id.note_action;
      RoundCornerButton noteAction = rootView.findViewById(id);
      if (noteAction == null) {
        break missingId;
      }

      id = R.id.question_note_content;
      RoundCornerButton questionNoteContent = rootView.findViewById(id);
      if (questionNoteContent == null) {
        break missingId;
      }

      id = R.id.question_note_image;
      LinearLayout questionNoteImage = rootView.findViewById(id);
      if (questionNoteImage == null) {
        break missingId;
      }

      id = R.id.section_head_tip;
      ImageView sectionHeadTip = rootView.findViewById(id);
      if (sectionHeadTip == null) {
        break missingId;
      }

      id = R.id.section_head_title;
      TextView sectionHeadTitle = rootView.findViewById(id);
      if (sectionHeadTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new QuestionNoteViewBinding((ConstraintLayout) rootView, noteAction,
          questionNoteContent, questionNoteImage, sectionHeadTip, sectionHeadTitle);
    }
    // getResourceName gives the readable resource name for the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
