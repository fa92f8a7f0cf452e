/*
 * Gives typed access to the alert_dialog_default layout: the FrameLayout root, its content
 * ConstraintLayout, title and message text views, and negative and positive buttons. The inflate
 * overloads inflate unattached, add the root to the parent when asked, and call bind. bind looks
 * each child up by id in a fixed order and throws on the first one not found, naming it.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class AlertDialogDefaultBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Set by bind to the root itself, so it and rootView are the same view.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final ShadowButton positiveButton;

  @NonNull
  public final TextView dialogTitle;

  public AlertDialogDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull FrameLayout dialogFrame,
      @NonNull TextView dialogMessage, @NonNull TextView negativeButton,
      @NonNull ShadowButton positiveButton, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogFrame = dialogFrame;
    this.dialogMessage = dialogMessage;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only after inflating unattached; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.alert_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id for the
    // message.
    missingId: {
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // Not looked up: the root doubles as the frame, so it cannot be missing; a root of another
      // type throws here.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      // The view at this id must be a ShadowButton, or the assignment throws ClassCastException.
      ShadowButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new AlertDialogDefaultBinding((FrameLayout) rootView, dialogContent, dialogFrame,
          dialogMessage, negativeButton, positiveButton, dialogTitle);
    }
    // Only reached after a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
