/*
 * Inflates the change-phone screen layout and holds its ConstraintLayout root, the back image, the
 * finish button, two input cells, a title and the code countdown view. Both inflate overloads
 * inflate the layout and pass it to bind. bind resolves the six children in a fixed order, and on
 * the first null it throws a NullPointerException carrying that view's resource name, so a
 * returned binding never has a null field.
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

public final class AccountUserChangePhoneActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SubmitButton finishButton;

  @NonNull
  public final LoginInputCell inputNewMobile;

  @NonNull
  public final LoginInputCell inputVerifyCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final VeriCodeCountDownView verifyCodeButton;

  /**
   * The constructor only assigns fields and performs no lookup or check, so instances built
   * directly bypass the id validation in bind.
   */
  public AccountUserChangePhoneActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView back, @NonNull SubmitButton finishButton,
      @NonNull LoginInputCell inputNewMobile, @NonNull LoginInputCell inputVerifyCode,
      @NonNull TextView title, @NonNull VeriCodeCountDownView verifyCodeButton) {
    this.root = root;
    this.back = back;
    this.finishButton = finishButton;
    this.inputNewMobile = inputNewMobile;
    this.inputVerifyCode = inputVerifyCode;
    this.title = title;
    this.verifyCodeButton = verifyCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params and the inflated root is
    // returned, which is what bind expects.
    View root = inflater.inflate(R.layout.account_user_change_phone_activity, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent set to true and calls addView on parent, so that case
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserChangePhoneActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if finish_btn and title are both missing, back is found, id becomes
    // R.id.finish_btn, the lookup returns null, and the break exits. The message names finish_btn,
    // and title is reported only once finish_btn is present.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      SubmitButton finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.input_new_mobile;
      LoginInputCell inputNewMobile = rootView.findViewById(id);
      if (inputNewMobile == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      LoginInputCell inputVerifyCode = rootView.findViewById(id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      // title is a short, generic id name. findViewById returns the first match in this tree, so
      // only one view in the layout should carry it.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      VeriCodeCountDownView verifyCodeButton = rootView.findViewById(id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise it throws ClassCastException
      // after all the lookups have passed.
      return new AccountUserChangePhoneActivityBinding((ConstraintLayout) rootView, back,
          finishButton, inputNewMobile, inputVerifyCode, title, verifyCodeButton);
    }
    // getResourceName turns the saved id into package:id/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
