/*
 * Binds the exercise_pdf_dialog layout, a RelativeLayout root holding a LinearLayout container, a
 * closeBtn image and a knowBtn button, to typed fields. inflate creates the view tree, and bind
 * resolves each child by id, either returning a complete binding or throwing with the name of the
 * first id it could not find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class ExercisePdfDialogBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * Same object as rootView, because the layout root also serves as dialogRoot.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final Button knowBtn;

  public ExercisePdfDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout dialogContainer, @NonNull RelativeLayout dialogRoot,
      @NonNull Button knowBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogContainer = dialogContainer;
    this.dialogRoot = dialogRoot;
    this.knowBtn = knowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisePdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisePdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root. attachToParent then adds
    // it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_pdf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisePdfDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = (LinearLayout) rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. Its cast is reached
      // only after both earlier lookups succeed.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.know_btn;
      Button knowBtn = (Button) rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      return new ExercisePdfDialogBinding((RelativeLayout) rootView, closeBtn, dialogContainer,
          dialogRoot, knowBtn);
    }
    // id holds the last attempted lookup, so the message names exactly the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
