/*
 * Binds the order_invitation_code_dialog layout: an EditText for input, a tip TextView and two
 * RoundCornerButtons inside a ConstraintLayout root. That root is also exposed as contentLayout.
 * inflate builds the tree, and bind finds the children in field order, checking each for null.
 * bind then returns a holder of final references, or throws naming the first missing ID. The
 * holder keeps no listeners or state of its own.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class OrderInvitationCodeDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the dialog_negative_btn ID; positiveButton comes from dialog_positive_btn.
   */
  @NonNull
  public final RoundCornerButton negativeButton;

  @NonNull
  public final RoundCornerButton positiveButton;

  /**
   * Found by the input_view ID; tip below is found by tip_view.
   */
  @NonNull
  public final EditText input;

  /**
   * Not a separate child: bind sets it to the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tip;

  public OrderInvitationCodeDialogBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RoundCornerButton negativeButton,
                                           @NonNull RoundCornerButton positiveButton,
                                           @NonNull EditText input,
                                           @NonNull ConstraintLayout contentLayout,
                                           @NonNull TextView tip) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.input = input;
    this.contentLayout = contentLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInvitationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the dialog root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInvitationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params and bind receives the
    // dialog root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.order_invitation_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInvitationCodeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each assignment casts the found view to the local's type, so a view of the wrong class at
      // an ID throws ClassCastException rather than breaking out.
      id = R.id.dialog_negative_btn;
      RoundCornerButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      RoundCornerButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed, so a missing button or input
      // is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tip_view;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new OrderInvitationCodeDialogBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, input, contentLayout, tip);
    }
    // Example: with both buttons found but no input_view, id is still R.id.input_view and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
