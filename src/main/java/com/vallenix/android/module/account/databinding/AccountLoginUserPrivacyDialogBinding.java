/*
 * Inflates the login privacy dialog layout and holds typed references to its FrameLayout root, its
 * two buttons and its title and description text views. Both inflate overloads inflate the layout
 * and pass the resulting root to bind, and bind can also be called on a view that was inflated
 * elsewhere. bind looks the children up by id in a fixed order and stops at the first one that is
 * absent, reporting it by resource name in a NullPointerException.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class AccountLoginUserPrivacyDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final ShadowButton positiveButton;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyTitle;

  public AccountLoginUserPrivacyDialogBinding(@NonNull FrameLayout root,
      @NonNull TextView negativeButton, @NonNull ShadowButton positiveButton,
      @NonNull TextView privacyDesc, @NonNull TextView privacyTitle) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.privacyDesc = privacyDesc;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. With attach set to true, inflate would return parent instead of the
    // layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.account_login_user_privacy_dialog, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and it calls addView on parent, so
      // parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginUserPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.btn_privacy_negative;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_privacy_positive;
      ShadowButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_privacy_desc;
      TextView privacyDesc = rootView.findViewById(id);
      if (privacyDesc == null) {
        break missingId;
      }

      id = R.id.text_privacy_title;
      TextView privacyTitle = rootView.findViewById(id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new AccountLoginUserPrivacyDialogBinding((FrameLayout) rootView, negativeButton,
          positiveButton, privacyDesc, privacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
