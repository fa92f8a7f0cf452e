/*
 * Typed holder for the dialog layout's views: a title, a message, two round-corner buttons, a
 * background image and a no_reminding text. inflate builds the layout and hands its root to bind,
 * which finds each required child by ID and throws NullPointerException naming the first one
 * missing. The root must be a FrameLayout, and it fills both rootView and contentRoot.
 */
package com.vallenix.android.module.souti.suspend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

/**
 * Contains the view binding info corresponding to the souti_suspend_guild_dialog.xml layout.
 */
public final class SoutiSuspendGuildDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final RoundCornerButton negativeBtn;

  @NonNull
  public final RoundCornerButton positiveBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final TextView noReminding;

  public SoutiSuspendGuildDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogBg, @NonNull ConstraintLayout dialogContent,
      @NonNull TextView dialogMessage, @NonNull RoundCornerButton negativeBtn,
      @NonNull RoundCornerButton positiveBtn, @NonNull TextView dialogTitle,
      @NonNull FrameLayout contentRoot, @NonNull TextView noReminding) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogContent = dialogContent;
    this.dialogMessage = dialogMessage;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.dialogTitle = dialogTitle;
    this.contentRoot = contentRoot;
    this.noReminding = noReminding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSuspendGuildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, ready to be added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSuspendGuildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind gets the layout root
    // rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.souti_suspend_guild_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSuspendGuildDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id set to the missing ID, which the code
    // below reports by resource name.
    missingId: {
      id = R.id.dialog_bg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The layout IDs carry a dialog_ prefix that the field names drop, so dialog_negative_btn
      // fills negativeBtn and dialog_positive_btn fills positiveBtn.
      id = R.id.dialog_negative_btn;
      RoundCornerButton negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      RoundCornerButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast before no_reminding is looked up, so a root that is not a FrameLayout
      // fails with ClassCastException even when no_reminding is also missing.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.no_reminding;
      TextView noReminding = rootView.findViewById(id);
      if (noReminding == null) {
        break missingId;
      }

      return new SoutiSuspendGuildDialogBinding((FrameLayout) rootView, dialogBg, dialogContent,
          dialogMessage, negativeBtn, positiveBtn, dialogTitle, contentRoot, noReminding);
    }
    // Turns the failed ID into its full resource name so the exception names the missing view as
    // it appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
