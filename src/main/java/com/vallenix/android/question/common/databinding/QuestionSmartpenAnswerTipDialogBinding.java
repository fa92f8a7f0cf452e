/*
 * Gives typed access to the confirm control, the dialog content area, two text views and an image
 * inside the question_smartpen_answer_tip_dialog layout. Both inflate overloads create the view
 * tree and end in bind, which looks up each required child by ID and calls the constructor only
 * once every lookup has returned a view. getRoot returns the inflated ConstraintLayout, which is
 * the same object stored in rootContainer.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class QuestionSmartpenAnswerTipDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundCornerShadowLayout confirm;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView forbidden;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tipImage;

  public QuestionSmartpenAnswerTipDialogBinding(@NonNull ConstraintLayout root,
      @NonNull RoundCornerShadowLayout confirm, @NonNull ConstraintLayout dialogContent,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView forbidden, @NonNull TextView tip,
      @NonNull ImageView tipImage) {
    this.root = root;
    this.confirm = confirm;
    this.dialogContent = dialogContent;
    this.rootContainer = rootContainer;
    this.forbidden = forbidden;
    this.tip = tip;
    this.tipImage = tipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSmartpenAnswerTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSmartpenAnswerTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root's layout attributes.
    // Attaching is done by hand below, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.question_smartpen_answer_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSmartpenAnswerTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just tried, so the
    // exception names the first missing view in lookup order. For example, if confirm and
    // dialog_content are found but forbidden is absent, the message carries the name of forbidden
    // and tip is never searched.
    missingId: {
      id = R.id.confirm;
      RoundCornerShadowLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root itself serves as the container, so a root of another type throws
      // ClassCastException here instead of the missing-ID exception.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.forbidden;
      TextView forbidden = rootView.findViewById(id);
      if (forbidden == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      return new QuestionSmartpenAnswerTipDialogBinding((ConstraintLayout) rootView, confirm,
          dialogContent, rootContainer, forbidden, tip, tipImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
