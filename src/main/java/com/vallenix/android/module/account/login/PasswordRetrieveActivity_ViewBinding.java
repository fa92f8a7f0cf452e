/*
 * Fills the six view fields of PasswordRetrieveActivity from a root view by id, and clears them
 * again on unbind.
 */
package com.vallenix.android.module.account.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import unnamed.ViewBinder;

public class PasswordRetrieveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were set; it becomes null after unbind, which marks the
   * binding as released.
   */
  public PasswordRetrieveActivity target;

  @UiThread
  public PasswordRetrieveActivity_ViewBinding(PasswordRetrieveActivity target, View source) {
    this.target = target;

    // backBtn is the only lookup that stays a plain View; the other five are fetched as their
    // declared widget classes.
    target.backBtn = ViewBinder.findRequiredView(source, R.id.back, "field 'backBtn'");
    target.mobileInput = ViewBinder.findRequiredViewAsType(source, R.id.input_mobile, "field 'mobileInput'", LoginInputCell.class);
    target.verifyCodeInput = ViewBinder.findRequiredViewAsType(source, R.id.input_verify_code, "field 'verifyCodeInput'", LoginInputCell.class);
    target.sendVerifyCodeBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_btn, "field 'sendVerifyCodeBtn'", VeriCodeCountDownView.class);
    target.newPasswordInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password_new, "field 'newPasswordInput'", LoginInputCell.class);
    target.commitBtn = ViewBinder.findRequiredViewAsType(source, R.id.commit, "field 'commitBtn'", SubmitButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRetrieveActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset through the local copy, so the check above
    // trips on any later call.
    this.target = null;

    target.backBtn = null;
    target.mobileInput = null;
    target.verifyCodeInput = null;
    target.sendVerifyCodeBtn = null;
    target.newPasswordInput = null;
    target.commitBtn = null;
  }
}
