/*
 * Binds a layout whose root is a single ShadowButton with no child lookups. inflate produces the
 * view, and bind checks it for null and casts it, so the binding's only content is that root
 * button.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class AccountSubjectItemBinding implements ViewBinding2 {
  @NonNull
  public final ShadowButton root;

  public AccountSubjectItemBinding(@NonNull ShadowButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ShadowButton getRoot() {
    return root;
  }

  @NonNull
  public static AccountSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the view is added to parent only when the caller asks
    // for it, which means parent must be non-null in that case.
    View root = inflater.inflate(R.layout.account_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubjectItemBinding bind(@NonNull View rootView) {
    // No children are looked up, so there is no missing-id path. The only failures are a null
    // argument and a root that is not a ShadowButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AccountSubjectItemBinding((ShadowButton) rootView);
  }
}
