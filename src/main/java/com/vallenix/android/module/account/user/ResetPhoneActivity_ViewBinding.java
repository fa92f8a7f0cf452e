/*
 * Binds ResetPhoneActivity's five view fields to views found by id in a source view and releases
 * them on unbind. Every field, including backImg as an ImageView, is fetched with the typed
 * lookup, which receives the field name as a description and the expected class. unbind clears the
 * target reference before nulling the fields, so calling it twice throws IllegalStateException.
 */
package com.vallenix.android.module.account.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;

import unnamed.ViewBinder;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what a repeated unbind detects.
     */
    public ResetPhoneActivity target;

    @UiThread
    public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target, View source) {
        this.target = target;

        target.backImg = ViewBinder.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);
        target.newMobileInput = ViewBinder.findRequiredViewAsType(source, R.id.input_new_mobile, "field 'newMobileInput'", LoginInputCell.class);
        target.verifyCodeInput = ViewBinder.findRequiredViewAsType(source, R.id.input_verify_code, "field 'verifyCodeInput'", LoginInputCell.class);
        target.sendVerifyCodeBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_code_btn, "field 'sendVerifyCodeBtn'", VeriCodeCountDownView.class);
        target.finishBtn = ViewBinder.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", SubmitButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.backImg = null;
        target.newMobileInput = null;
        target.verifyCodeInput = null;
        target.sendVerifyCodeBtn = null;
        target.finishBtn = null;
    }
}
