/*
 * Lets a user reset a forgotten password by phone. One button requests a verification code for the
 * typed number, and the submit button sends the phone, the code and the encrypted new password to
 * the account API. Click handlers wired in onCreate drive both requests, and each request's
 * observer reports the outcome through toasts, click logging and the countdown button. The
 * progress dialog shown on submit is closed either by the early return in submitNewPassword or by
 * the request observer's onFinish.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AccountApi;
import unnamed.AccountManager;
import unnamed.ClickLogger;
import unnamed.Disposable;
import unnamed.ErrorReporter;
import unnamed.EventTracker;
import unnamed.PasswordEncryptor;

@Route("/account/login/password/retrieve")
public class PasswordRetrieveActivity extends BaseActivity {

    @BindView(R.id.back)
    public View backBtn;

    @BindView(R.id.input_mobile)
    public LoginInputCell mobileInput;

    @BindView(R.id.input_verify_code)
    public LoginInputCell verifyCodeInput;

    @BindView(R.id.verify_code_btn)
    public VeriCodeCountDownView sendVerifyCodeBtn;

    @BindView(R.id.input_password_new)
    public LoginInputCell newPasswordInput;

    @BindView(R.id.commit)
    public SubmitButton commitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.account_login_password_retrieve_activity;
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners set up in initViews dereference the bound view fields, so those fields
        // must already be set when this runs.
        initViews();
    }

    public final void initViews() {
        backBtn.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only the phone and new-password cells get setDeleteSign; the verification code cell is
        // left as it is.
        mobileInput.setDeleteSign();
        newPasswordInput.setDeleteSign();
        sendVerifyCodeBtn.setRelatedPhoneInputView(mobileInput);
        sendVerifyCodeBtn.setOnClickListener(v -> {
            ClickLogger.logEvent(50014001L);
            // The phone number is read from the input when the button is clicked, not when the
            // listener is set up.
            sendVerifyCode(mobileInput.getInputText());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commitBtn.setRelatedInputView(mobileInput, verifyCodeInput, newPasswordInput);
        commitBtn.setOnClickListener(v -> {
            ClickLogger.logEvent(50014003L);
            // The progress dialog is shown before submitNewPassword is called, and the request's
            // onFinish dismisses it.
            dialogManager.showProgress(getSelf(), getString(R.string.submitting));
            submitNewPassword();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reads all three inputs at call time and encrypts only the new password; the phone and the
     * code are passed to resetPassword as typed.
     */
    public final void submitNewPassword() {
        String newPassword = newPasswordInput.getInputText();
        String phone = mobileInput.getInputText();
        String verifyCode = verifyCodeInput.getInputText();

        String encryptedPassword = null;
        try {
            encryptedPassword = PasswordEncryptor.encrypt(newPassword);
        } catch (Exception e) {
            // An encryption failure returns before any request is made, so onFinish never runs and
            // the dialog opened by the commit click has to be dismissed here.
            ErrorReporter.reportError(this, e);
            dialogManager.dismissProgress();
            return;
        }

        AccountApi.getInstance().resetPassword(phone, encryptedPassword, verifyCode)
                .subscribe(new ApiObserverNew<Response<Void>>(){

                    @Override
                    public void onFinish() {
                        // Once the request has been sent, this is where the progress dialog from
                        // the commit click gets closed.
                        super.onFinish();
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(Response<Void> data) {
                        ClickLogger.logEvent(50014004L, "result", "成功");
                        ToastUtils.showShort(getResources().getString(R.string.account_login_password_reset_success));
                        // Closes this screen once the reset succeeds.
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // showed marks a status this method handled itself; any other status, or
                        // an error that is not an HttpException, falls through to the default
                        // handling in super.onFailed.
                        boolean showed = false;
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            switch (httpException.code()) {
                                case 401:
                                    ToastUtils.showShort(R.string.account_veri_code_error);
                                    // A 401 only clears the code field and does not reset the
                                    // countdown.
                                    verifyCodeInput.getInputView().setText("");
                                    showed = true;
                                    break;
                                case 406:
                                    ToastUtils.showShort(R.string.account_user_password_too_simple);
                                    // 406 and 408 both reset the code button's countdown, unlike
                                    // 401.
                                    sendVerifyCodeBtn.resetCountDown();
                                    showed = true;
                                    break;
                                case 408:
                                    ToastUtils.showShort(R.string.account_veri_code_out_date);
                                    sendVerifyCodeBtn.resetCountDown();
                                    showed = true;
                                    break;
                            }
                        }
                        if (!showed) {
                            super.onFailed(e);
                        }
                    }
                });
    }

    /**
     * Builds the token from the phone and the current time: phone 555 at 1000 ms gives 555:1000
     * before encryption. It then requests a code with the retrieve purpose.
     */
    public final void sendVerifyCode(final String phone) {
        String token = null;
        try {
            token = PasswordEncryptor.encrypt(phone + ":" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AccountApi.getInstance().sendVerifyCode(token, "retrieve")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onSuccess(Response<Void> data) {
                        ClickLogger.logEvent(50014002L, "result", "成功");
                        // The phone is saved only after the server accepts the code request; then
                        // the countdown starts and focus moves to the code field.
                        AccountManager.getInstance().savePhone(phone);
                        sendVerifyCodeBtn.startCountDown();
                        verifyCodeInput.requestFocus();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // The failure is logged after the default handling in super.onFailed has
                        // run.
                        ClickLogger.logEvent(50014002L, "result", "失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription records a code-request event tagged with the current
                        // scene value.
                        EventTracker tracker = EventTracker.getInstance();
                        tracker.put("current_scene", "找回密码");
                        tracker.trackEvent("fb_get_code");
                    }
                });
    }
}
