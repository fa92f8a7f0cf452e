/*
 * Binds the exercise_login_guide_dialog layout, a ConstraintLayout root with an ImageView and a
 * TextView, to typed fields. inflate creates the view and hands it to bind, which resolves each
 * child by id and throws, naming the id, when one is absent.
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

import unnamed.ViewBinding2;

public final class ExerciseLoginGuideDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView loginRegister;

  @NonNull
  public final TextView quit;

  public ExerciseLoginGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull ImageView loginRegister,
      @NonNull TextView quit) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.loginRegister = loginRegister;
    this.quit = quit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false, and the manual addView below does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_login_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLoginGuideDialogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.login_register;
      ImageView loginRegister = (ImageView) rootView.findViewById(id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = (TextView) rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      return new ExerciseLoginGuideDialogBinding((ConstraintLayout) rootView, dialogLayout,
          loginRegister, quit);
    }
    // Reached only through a break. id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
