/*
 * Looks up each view of VerifyAccountActivity by id in a root view and stores it in the matching
 * public field. unbind later sets those fields back to null. The root must already contain all six
 * ids.
 */
package com.vallenix.android.module.account.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import unnamed.ViewBinder;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  public VerifyAccountActivity target;

  @UiThread
  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target, View source) {
    this.target = target;

    // A required lookup: the quoted field description is passed along with the id and expected
    // class.
    target.backImg = ViewBinder.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
    target.accountView = ViewBinder.findRequiredViewAsType(source, R.id.user_account, "field 'accountView'", TextView.class);
    target.verifyCodeInput = ViewBinder.findRequiredViewAsType(source, R.id.input_verify_code, "field 'verifyCodeInput'", LoginInputCell.class);
    target.passwordInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", LoginInputCell.class);
    target.sendVerifyCodeBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_btn, "field 'sendVerifyCodeBtn'", VeriCodeCountDownView.class);
    target.nextBtn = ViewBinder.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", SubmitButton.class);
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    VerifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.accountView = null;
    target.verifyCodeInput = null;
    target.passwordInput = null;
    target.sendVerifyCodeBtn = null;
    target.nextBtn = null;
  }
}
