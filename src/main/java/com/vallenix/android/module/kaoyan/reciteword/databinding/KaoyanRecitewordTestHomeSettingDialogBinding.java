/*
 * Binds the test-home setting dialog layout to typed view references: an action text, a close
 * icon, a message area, a divider and two checkable options. Callers either inflate the layout
 * through one of the two inflate methods or pass an already-inflated root to bind. Both paths end
 * in bind, which resolves every child by id and builds a holder whose fields never change. The
 * container field is the root itself cast to ConstraintLayout, so rootView and container always
 * refer to the same object.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordTestHomeSettingDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAction;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dialogMessage;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckedTextView option0;

  @NonNull
  public final CheckedTextView option1;

  public KaoyanRecitewordTestHomeSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAction, @NonNull ImageView dialogClose,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dialogMessage,
      @NonNull View divider, @NonNull CheckedTextView option0, @NonNull CheckedTextView option1) {
    // Fields are final and set once, so a binding keeps pointing at the views of the root it was
    // built from.
    this.rootView = rootView;
    this.dialogAction = dialogAction;
    this.dialogClose = dialogClose;
    this.container = container;
    this.dialogMessage = dialogMessage;
    this.divider = divider;
    this.option0 = option0;
    this.option1 = option1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordTestHomeSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_ attributes get no parent layout params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, and
    // bind always receives that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_test_home_setting_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeSettingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Views are checked in a fixed order, so when several are absent only the first in that order,
    // starting with dialog_action, is named in the exception.
    missingId: {
      id = R.id.dialog_action;
      TextView dialogAction = rootView.findViewById(id);
      if (dialogAction == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      // Not looked up by id: the root is the container, and this cast throws ClassCastException if
      // the root is not a ConstraintLayout, after the first two lookups have already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialog_message;
      LinearLayout dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option_0;
      CheckedTextView option0 = rootView.findViewById(id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option_1;
      CheckedTextView option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      return new KaoyanRecitewordTestHomeSettingDialogBinding((ConstraintLayout) rootView,
          dialogAction, dialogClose, container, dialogMessage, divider, option0, option1);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
