/*
 * Binds the account_login_password_retrieve_activity layout to eight required child views and its
 * ConstraintLayout root. Inflation is routed through bind, which finds each child by id, stops at
 * the first one missing and throws with that id's resource name. The fields include three
 * LoginInputCell inputs, a SubmitButton and a VeriCodeCountDownView, each reached through a final
 * reference once bind returns.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import unnamed.ViewBinding2;

public final class AccountLoginPasswordRetrieveActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SubmitButton commit;

  @NonNull
  public final LoginInputCell inputMobile;

  @NonNull
  public final LoginInputCell inputPasswordNew;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final TextView passwordRulesTip;

  @NonNull
  public final TextView titleVerify;

  /**
   * Required like the rest, so a layout without verify_code_btn cannot be bound at all.
   */
  @NonNull
  public final VeriCodeCountDownView verifyCodeBtn;

  /**
   * Stores references without validation; the guarantee that none of them is null comes from bind.
   */
  public AccountLoginPasswordRetrieveActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SubmitButton commit, @NonNull LoginInputCell inputMobile,
      @NonNull LoginInputCell inputPasswordNew, @NonNull LoginInputCell inputVerifyCode,
      @NonNull TextView passwordRulesTip, @NonNull TextView titleVerify,
      @NonNull VeriCodeCountDownView verifyCodeBtn) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.inputMobile = inputMobile;
    this.inputPasswordNew = inputPasswordNew;
    this.inputVerifyCode = inputVerifyCode;
    this.passwordRulesTip = passwordRulesTip;
    this.titleVerify = titleVerify;
    this.verifyCodeBtn = verifyCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params, whereas
    // passing null, as the one-argument overload does, leaves them unset.
    View root = inflater.inflate(R.layout.account_login_password_retrieve_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginPasswordRetrieveActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the constructor, and at that moment id holds the
    // id whose lookup returned null.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      SubmitButton commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      LoginInputCell inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_password_new;
      LoginInputCell inputPasswordNew = rootView.findViewById(id);
      if (inputPasswordNew == null) {
        break missingId;
      }

      // If input_verify_code is absent but all views before it exist, id is R.id.input_verify_code
      // when control reaches the throw.
      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.password_rules_tip;
      TextView passwordRulesTip = rootView.findViewById(id);
      if (passwordRulesTip == null) {
        break missingId;
      }

      id = R.id.title_verify;
      TextView titleVerify = rootView.findViewById(id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      VeriCodeCountDownView verifyCodeBtn = rootView.findViewById(id);
      if (verifyCodeBtn == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout matches getRoot, so any other root class throws
      // ClassCastException instead of the missing-view error.
      return new AccountLoginPasswordRetrieveActivityBinding((ConstraintLayout) rootView, back,
          commit, inputMobile, inputPasswordNew, inputVerifyCode, passwordRulesTip, titleVerify,
          verifyCodeBtn);
    }
    // getResourceName resolves the id through the root's Resources, giving a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
