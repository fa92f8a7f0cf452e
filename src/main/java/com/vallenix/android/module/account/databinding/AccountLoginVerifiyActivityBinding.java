/*
 * Inflates the verification-code login screen layout and exposes its constrained root together
 * with eight child views: the agreement area, the back image, two input cells, two text views, the
 * code countdown view and the submit button. Both inflate overloads inflate the layout and
 * delegate to bind, so every path checks the same ids in the same order. The first id that
 * findViewById cannot resolve ends the lookup and is turned into a NullPointerException that names
 * it, so a binding is never built with a null field.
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
import com.vallenix.android.module.account.login.PrivacyAgreementView;

import unnamed.ViewBinding2;

public final class AccountLoginVerifiyActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PrivacyAgreementView agreementArea;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LoginInputCell inputMobile;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final TextView titleVerify;

  @NonNull
  public final VeriCodeCountDownView verifyCodeButton;

  @NonNull
  public final SubmitButton verifyLogin;

  /**
   * The constructor only stores the references it is given and does no lookup, so code that calls
   * it directly is responsible for passing views that belong to this layout.
   */
  public AccountLoginVerifiyActivityBinding(@NonNull ConstraintLayout root,
      @NonNull PrivacyAgreementView agreementArea, @NonNull ImageView back,
      @NonNull LoginInputCell inputMobile, @NonNull LoginInputCell inputVerifyCode,
      @NonNull TextView passwordLogin, @NonNull TextView titleVerify,
      @NonNull VeriCodeCountDownView verifyCodeButton, @NonNull SubmitButton verifyLogin) {
    this.root = root;
    this.agreementArea = agreementArea;
    this.back = back;
    this.inputMobile = inputMobile;
    this.inputVerifyCode = inputVerifyCode;
    this.passwordLogin = passwordLogin;
    this.titleVerify = titleVerify;
    this.verifyCodeButton = verifyCodeButton;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params, and the return value is the
    // layout root itself rather than parent, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.account_login_verifiy_activity, parent, false);
    if (attachToParent) {
      // addView is called on parent, so callers that set attachToParent to true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginVerifiyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks input_verify_code, the first three lookups succeed and id is
    // set to R.id.input_verify_code. The fourth lookup returns null and the break exits with that
    // id, so later views such as password_login are never looked up.
    missingId: {
      id = R.id.agreement_area;
      PrivacyAgreementView agreementArea = rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      LoginInputCell inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title_verify;
      TextView titleVerify = rootView.findViewById(id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      VeriCodeCountDownView verifyCodeButton = rootView.findViewById(id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      id = R.id.verify_login;
      SubmitButton verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root element throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new AccountLoginVerifiyActivityBinding((ConstraintLayout) rootView, agreementArea,
          back, inputMobile, inputVerifyCode, passwordLogin, titleVerify, verifyCodeButton,
          verifyLogin);
    }
    // getResourceName returns the full package:id/name form, which lets the exception message name
    // the exact view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
