/*
 * Inflates the privacy-changed dialog layout and binds its ConstraintLayout root, the negative and
 * positive buttons, a ScrollView and three text views. The inflate overloads build the view tree,
 * and bind resolves the six children by id before it constructs the immutable holder. If any child
 * is missing, no binding is created, and the exception names the first id that failed.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class AccountPrivacyChangedDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final RoundCornerButton positiveButton;

  @NonNull
  public final ScrollView privacyContent;

  @NonNull
  public final TextView privacyNote;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyTitle;

  public AccountPrivacyChangedDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView negativeButton, @NonNull RoundCornerButton positiveButton,
      @NonNull ScrollView privacyContent, @NonNull TextView privacyNote,
      @NonNull TextView privacyDesc, @NonNull TextView privacyTitle) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.privacyContent = privacyContent;
    this.privacyNote = privacyNote;
    this.privacyDesc = privacyDesc;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the returned view as the layout root, so the manual addView
    // below and bind both work on the same view.
    View root = inflater.inflate(R.layout.account_privacy_changed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several are absent: a missing
    // btn_privacy_negative is reported even if privacy_title is also missing.
    missingId: {
      // The same id names are also used by the login privacy dialog binding. findViewById searches
      // only within rootView's own tree, so each binding resolves its own views.
      id = R.id.btn_privacy_negative;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_privacy_positive;
      RoundCornerButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // privacy_content is a ScrollView. Because findViewById searches every descendant, the text
      // lookups that follow still succeed if those views are nested inside it.
      id = R.id.privacy_content;
      ScrollView privacyContent = rootView.findViewById(id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_note;
      TextView privacyNote = rootView.findViewById(id);
      if (privacyNote == null) {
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

      // If the root element is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new AccountPrivacyChangedDialogBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, privacyContent, privacyNote, privacyDesc, privacyTitle);
    }
    // The message is built from the id left by the failed step, so it reports the first missing
    // view rather than all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
