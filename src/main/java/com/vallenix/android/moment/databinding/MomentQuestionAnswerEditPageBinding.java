/*
 * Binds the answer edit page layout: a ConstraintLayout root with a RecyclerView of answer images
 * and an EditText for answer text. Inflate loads the layout and passes it to bind, which finds the
 * two children by ID, images first, and throws naming the first missing one.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentQuestionAnswerEditPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerImagesView;

  @NonNull
  public final EditText answerTextView;

  public MomentQuestionAnswerEditPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerImagesView, @NonNull EditText answerTextView) {
    this.rootView = rootView;
    this.answerImagesView = answerImagesView;
    this.answerTextView = answerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionAnswerEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionAnswerEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_question_answer_edit_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionAnswerEditPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If answer_images_view is absent, the break comes before answer_text_view is searched, so
    // only the images view is reported.
    missingId: {
      id = R.id.answer_images_view;
      RecyclerView answerImagesView = rootView.findViewById(id);
      if (answerImagesView == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      EditText answerTextView = rootView.findViewById(id);
      if (answerTextView == null) {
        break missingId;
      }

      // Casting the root after both lookups means a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new MomentQuestionAnswerEditPageBinding((ConstraintLayout) rootView,
          answerImagesView, answerTextView);
    }
    // id is the ID of the failed lookup, converted to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
