/*
 * Binds PasswordResetActivity's six view fields to views found by id in a source view and clears
 * them again on unbind. The constructor assigns each field through ViewBinder, passing the field's
 * name as a description and, for typed fields, the expected class. unbind nulls the target
 * reference first and then every bound field, so a second unbind finds no target and throws
 * IllegalStateException.
 */
package com.vallenix.android.module.account.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;

import unnamed.ViewBinder;

public class PasswordResetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    public PasswordResetActivity target;

    @UiThread
    public PasswordResetActivity_ViewBinding(PasswordResetActivity target, View source) {
        this.target = target;

        // backBtn and simplePasswordTipView are declared as plain View, so they use the untyped
        // lookup; the other four need their cell or button class.
        target.backBtn = ViewBinder.findRequiredView(source, R.id.back, "field 'backBtn'");
        target.oldPasswordInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password_old, "field 'oldPasswordInput'", LoginInputCell.class);
        target.newPasswordInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password_new, "field 'newPasswordInput'", LoginInputCell.class);
        target.newPasswordConfirmInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password_new_confirm, "field 'newPasswordConfirmInput'", LoginInputCell.class);
        target.commitBtn = ViewBinder.findRequiredViewAsType(source, R.id.commit, "field 'commitBtn'", SubmitButton.class);
        target.simplePasswordTipView = ViewBinder.findRequiredView(source, R.id.simple_password_tip, "field 'simplePasswordTipView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordResetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.backBtn = null;
        target.oldPasswordInput = null;
        target.newPasswordInput = null;
        target.newPasswordConfirmInput = null;
        target.commitBtn = null;
        target.simplePasswordTipView = null;
    }
}
