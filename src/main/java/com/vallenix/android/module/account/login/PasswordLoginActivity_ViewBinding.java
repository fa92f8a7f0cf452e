/*
 * Connects the password login activity to its layout by looking up each of its ten views by id,
 * checking the type where a specific class is needed, and storing the view in the matching field.
 * No click listeners are set here, since the activity wires its own in initViews.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;

import unnamed.ViewBinder;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    public PasswordLoginActivity target;

    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
        this.target = target;

        // Each lookup carries a description that names the target field for the required-view
        // check.
        target.backImg = ViewBinder.findRequiredViewAsType(source, R.id.back, "field 'backImg'", ImageView.class);

        target.accountInput = ViewBinder.findRequiredViewAsType(source, R.id.input_account, "field 'accountInput'", LoginInputCell.class);

        target.passwordInput = ViewBinder.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", LoginInputCell.class);
        target.passwordLoginBtn = ViewBinder.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLoginBtn'", SubmitButton.class);

        target.verifyLoginBtn = ViewBinder.findRequiredViewAsType(source, R.id.verify_login, "field 'verifyLoginBtn'", TextView.class);
        // retrievePassword and updateImageCaptcha are bound as plain View, so any view type with
        // these ids is accepted.
        target.retrievePassword = ViewBinder.findRequiredView(source, R.id.retrieve_password, "field 'retrievePassword'");

        target.imageCaptchaInput = ViewBinder.findRequiredViewAsType(source, R.id.input_image_captcha, "field 'imageCaptchaInput'", LoginInputCell.class);
        target.imageCaptchaView = ViewBinder.findRequiredViewAsType(source, R.id.image_captcha, "field 'imageCaptchaView'", ImageView.class);
        target.updateImageCaptcha = ViewBinder.findRequiredView(source, R.id.update_image_captcha, "field 'updateImageCaptcha'");

        target.privacyAgreementView = ViewBinder.findRequiredViewAsType(source, R.id.agreement_area, "field 'privacyAgreementView'", PrivacyAgreementView.class);
    }

    @Override
    public void unbind() {
        // Only the activity reference is cleared; the views stay assigned to its fields.
        target = null;

    }
}
