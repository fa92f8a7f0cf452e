/*
 * Fills VerificationLoginActivity's seven view fields from a root view by id, casting each one to
 * its declared type, and clears them on unbind.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import unnamed.ViewBinder;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the binding as released.
   */
  public VerificationLoginActivity target;

  @UiThread
  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target, View source) {
    this.target = target;

    // The lookups run in a different order from the field declarations in the activity, but each
    // field is matched by its own id, so the order has no effect.
    target.backImg = ViewBinder.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
    target.phoneNumberInput = ViewBinder.findRequiredViewAsType(source, R.id.input_mobile, "field 'phoneNumberInput'", LoginInputCell.class);
    target.verifyCodeInput = ViewBinder.findRequiredViewAsType(source, R.id.input_verify_code, "field 'verifyCodeInput'", LoginInputCell.class);
    target.sendVerifyCodeBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_btn, "field 'sendVerifyCodeBtn'", VeriCodeCountDownView.class);
    target.verifyLoginBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_login, "field 'verifyLoginBtn'", SubmitButton.class);
    target.passwordLoginBtn = ViewBinder.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLoginBtn'", TextView.class);
    target.privacyAgreementView = ViewBinder.findRequiredViewAsType(source, R.id.agreement_area, "field 'privacyAgreementView'", PrivacyAgreementView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationLoginActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled through the local copy, so the activity drops every view
    // reference this binding set.
    target.backImg = null;
    target.phoneNumberInput = null;
    target.verifyCodeInput = null;
    target.sendVerifyCodeBtn = null;
    target.verifyLoginBtn = null;
    target.passwordLoginBtn = null;
    target.privacyAgreementView = null;
  }
}
