/*
 * Binds the sub-header item layout, a RoundCornerShadowLayout root holding one text view. inflate
 * creates the view and delegates to bind, which looks up the single text child and casts the root.
 * A missing item_text raises a NullPointerException that names that id.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class AccountSubjectSubHeaderItemBinding implements ViewBinding2 {
  @NonNull
  public final RoundCornerShadowLayout root;

  @NonNull
  public final TextView itemText;

  public AccountSubjectSubHeaderItemBinding(@NonNull RoundCornerShadowLayout root,
      @NonNull TextView itemText) {
    this.root = root;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RoundCornerShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; the view is added to it only when
    // attachToParent is true, and in that case parent cannot be null.
    View root = inflater.inflate(R.layout.account_subject_sub_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubjectSubHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has only one check, so any failure is reported as item_text.
    missingId: {
      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundCornerShadowLayout; any other type throws
      // ClassCastException.
      return new AccountSubjectSubHeaderItemBinding((RoundCornerShadowLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
