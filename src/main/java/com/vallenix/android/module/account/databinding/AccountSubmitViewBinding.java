/*
 * Binds the submit view layout: a FrameLayout root containing a shadow image and a text view. bind
 * looks the two children up in order and reports the first missing one by name. The root is
 * exposed twice, as root and as container, and both fields hold the same object.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinding2;

public final class AccountSubmitViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView btnShadow;

  @NonNull
  public final TextView submitBtn;

  /**
   * container is the same FrameLayout instance as root, so layout changes made through either
   * field affect one view.
   */
  @NonNull
  public final FrameLayout container;

  public AccountSubmitViewBinding(@NonNull FrameLayout root, @NonNull ImageView btnShadow,
      @NonNull TextView submitBtn, @NonNull FrameLayout container) {
    this.root = root;
    this.btnShadow = btnShadow;
    this.submitBtn = submitBtn;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind then casts and
    // stores in both root and container.
    View root = inflater.inflate(R.layout.account_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubmitViewBinding bind(@NonNull View rootView) {
    int id;
    // If btn_shadow is missing, the break happens before submit_btn is checked, so only btn_shadow
    // appears in the message.
    missingId: {
      id = R.id.btn_shadow;
      ImageView btnShadow = rootView.findViewById(id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView is passed for both root and container; the cast fails with ClassCastException if
      // the layout root is not a FrameLayout.
      return new AccountSubmitViewBinding((FrameLayout) rootView, btnShadow, submitBtn, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
