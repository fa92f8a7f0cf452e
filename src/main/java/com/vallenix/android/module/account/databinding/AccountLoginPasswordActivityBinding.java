/*
 * Binds the account_login_password_activity layout, a ConstraintLayout root with twelve required
 * children, to typed final fields. Inflation goes through the two inflate overloads, which
 * delegate to bind, and bind may also be called on a root that is already inflated. Several
 * children are project widgets, such as three LoginInputCell instances, a SubmitButton and a
 * PrivacyAgreementView, and bind ties each to its id in a fixed order. A missing id aborts the
 * whole binding with a NullPointerException naming that id.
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
import com.vallenix.android.module.account.login.PrivacyAgreementView;

import unnamed.ViewBinding2;

public final class AccountLoginPasswordActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrivacyAgreementView agreementArea;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView imageCaptcha;

  /**
   * inputAccount, inputImageCaptcha and inputPassword share the LoginInputCell type and differ
   * only by the id bind used to find them.
   */
  @NonNull
  public final LoginInputCell inputAccount;

  @NonNull
  public final LoginInputCell inputImageCaptcha;

  @NonNull
  public final LoginInputCell inputPassword;

  @NonNull
  public final SubmitButton passwordLogin;

  @NonNull
  public final TextView retrievePassword;

  @NonNull
  public final TextView titlePassword;

  @NonNull
  public final ImageView updateImageCaptcha;

  @NonNull
  public final TextView verifyLogin;

  /**
   * Assigns each argument without checks; bind is the path that guarantees all of them were found
   * under rootView.
   */
  public AccountLoginPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivacyAgreementView agreementArea, @NonNull ImageView back,
      @NonNull View divideLine, @NonNull ImageView imageCaptcha,
      @NonNull LoginInputCell inputAccount, @NonNull LoginInputCell inputImageCaptcha,
      @NonNull LoginInputCell inputPassword, @NonNull SubmitButton passwordLogin,
      @NonNull TextView retrievePassword, @NonNull TextView titlePassword,
      @NonNull ImageView updateImageCaptcha, @NonNull TextView verifyLogin) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.back = back;
    this.divideLine = divideLine;
    this.imageCaptcha = imageCaptcha;
    this.inputAccount = inputAccount;
    this.inputImageCaptcha = inputImageCaptcha;
    this.inputPassword = inputPassword;
    this.passwordLogin = passwordLogin;
    this.retrievePassword = retrievePassword;
    this.titlePassword = titlePassword;
    this.updateImageCaptcha = updateImageCaptcha;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind needs; attaching happens next only when it is asked for.
    View root = inflater.inflate(R.layout.account_login_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so a break leaves id naming the lookup that returned null.
    missingId: {
      id = R.id.agreement_area;
      // The result of findViewById is cast to the declared type, so a view that exists but has a
      // different class throws ClassCastException here rather than taking the missing-view path.
      PrivacyAgreementView agreementArea = rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.image_captcha;
      ImageView imageCaptcha = rootView.findViewById(id);
      if (imageCaptcha == null) {
        break missingId;
      }

      id = R.id.input_account;
      LoginInputCell inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_image_captcha;
      LoginInputCell inputImageCaptcha = rootView.findViewById(id);
      if (inputImageCaptcha == null) {
        break missingId;
      }

      id = R.id.input_password;
      LoginInputCell inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.password_login;
      SubmitButton passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.retrieve_password;
      TextView retrievePassword = rootView.findViewById(id);
      if (retrievePassword == null) {
        break missingId;
      }

      id = R.id.title_password;
      TextView titlePassword = rootView.findViewById(id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.update_image_captcha;
      ImageView updateImageCaptcha = rootView.findViewById(id);
      if (updateImageCaptcha == null) {
        break missingId;
      }

      id = R.id.verify_login;
      TextView verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned non-null, which is why the fields can
      // be marked NonNull.
      return new AccountLoginPasswordActivityBinding((ConstraintLayout) rootView, agreementArea,
          back, divideLine, imageCaptcha, inputAccount, inputImageCaptcha, inputPassword,
          passwordLogin, retrievePassword, titlePassword, updateImageCaptcha, verifyLogin);
    }
    // For example, if verify_login is absent from the layout, every earlier lookup passes, id
    // holds R.id.verify_login, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
