/*
 * Gives typed access to the views of the moment_mode_dialog layout: a cancel text, an ok
 * ShadowButton, a title, a description and a content ShadowConstraintLayout. inflate builds the
 * tree and forwards it to bind. bind resolves the five children in a fixed order and stops at the
 * first absent one with a NullPointerException that names its id. Callers of bind therefore get
 * either a holder with every view set or an exception.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentModeDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ShadowConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShadowButton ok;

  @NonNull
  public final TextView title;

  /**
   * Assigns each view without checks. Use bind to get the presence checks.
   */
  public MomentModeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ShadowConstraintLayout content, @NonNull TextView desc, @NonNull ShadowButton ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent-specific layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens in the next step
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentModeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which id a failure reports. cancel is checked first, so a layout
      // missing both cancel and ok reports cancel.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ShadowConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      ShadowButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MomentModeDialogBinding((ConstraintLayout) rootView, cancel, content, desc, ok,
          title);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
