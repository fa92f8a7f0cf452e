/*
 * Logs a user in with a phone number and a verification code sent to it. A tourist mode changes
 * the back icon, the password-login link and which login endpoint is called. onCreate fills the
 * route parameters, wires the click handlers and records page-view events. The code button
 * requests a code and starts the countdown, and the login button runs privacy and input checks
 * before calling login. A successful login stores the user and phone and hands navigation to
 * LoginUtils, and closing goes through finish, which adds the tourist exit animation when the
 * route asked for it.
 */
package com.vallenix.android.module.account.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import retrofit2.Response;

import unnamed.AccountApi;
import unnamed.AccountManager;
import unnamed.AnimUtils;
import unnamed.ClickLogger;
import unnamed.Disposable;
import unnamed.EventTracker;
import unnamed.KeyboardUtils;
import unnamed.LoginHelper;
import unnamed.LoginStatistics;
import unnamed.PasswordEncryptor;
import unnamed.Router;
import unnamed.Validator;

@Route("/login/verification")
public class VerificationLoginActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView backImg;

    @BindView(R.id.password_login)
    public TextView passwordLoginBtn;

    @BindView(R.id.input_mobile)
    public LoginInputCell phoneNumberInput;

    @BindView(R.id.input_verify_code)
    public LoginInputCell verifyCodeInput;

    @BindView(R.id.verify_code_btn)
    public VeriCodeCountDownView sendVerifyCodeBtn;

    @BindView(R.id.verify_login)
    public SubmitButton verifyLoginBtn;

    @BindView(R.id.agreement_area)
    public PrivacyAgreementView privacyAgreementView;

    /**
     * Starts as false and can be replaced by Router.inject in onCreate; it controls both the entry
     * and the exit animation.
     */
    @RequestParam
    public Boolean useTouristAnim = false;

    /**
     * Read once when the activity object is constructed, so a later change to LoginHelper's mode
     * is not seen by this screen.
     */
    public final boolean isTouristMode = LoginHelper.getInstance().isTouristMode();

    @Override
    public int getLayoutId() {
        return R.layout.account_login_verifiy_activity;
    }

    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first because useTouristAnim is read on the next line.
        Router.getInstance().inject(this);
        if (useTouristAnim) {
            AnimUtils.startTouristAnim(this);
        }
        super.onCreate(savedInstanceState);

        initViews();

        // Login-start tracking and the page-view events fire on every onCreate, including
        // recreation from a saved state.
        LoginUtils.trackLoginStarted();

        ClickLogger.logEvent(50012001L);

        EventTracker tracker = EventTracker.getInstance();
        tracker.setIntent(getIntent());
        tracker.trackEvent("fb_login_pageview");
    }

    public final void initViews() {
        if (isTouristMode) {
            // In tourist mode the back arrow becomes a close icon and its padding is removed.
            backImg.setImageResource(R.drawable.account_login_close);
            backImg.setPadding(0, 0, 0, 0);
        }
        backImg.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        passwordLoginBtn.setOnClickListener(v -> {
            LoginStatistics.logClick(getSelf(), "账号密码登陆");
            // Outside tourist mode the link finishes this screen; in tourist mode the click is
            // only logged and the screen stays.
            if (!isTouristMode) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sendVerifyCodeBtn.setRelatedPhoneInputView(phoneNumberInput);
        sendVerifyCodeBtn.setOnClickListener(v -> {
            sendVerifyCode();
            ClickLogger.logEvent(50012002L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        verifyLoginBtn.setRelatedInputView(phoneNumberInput, verifyCodeInput);
        verifyLoginBtn.setOnClickListener(v -> {
            // The checks run in order: privacy consent, phone format, code format. The first
            // failure shows its toast, records the click and returns, so login is reached only
            // when all three pass.
            if (!privacyAgreementView.isPrivacyAgreed()) {
                KeyboardUtils.hideKeyboard(this, verifyCodeInput);
                ToastUtils.showShort(getString(R.string.account_login_privacy_uncheck_tip));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Validator returns an error message, and TextUtils.isEmpty treats both null and an
            // empty string as valid input.
            String error = Validator.validatePhone(getSelf(), phoneNumberInput.getInputText());
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            error = Validator.validateVerifyCode(getSelf(), verifyCodeInput.getInputText());
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ClickLogger.logEvent(50012004L);
            login(phoneNumberInput.getInputText(), verifyCodeInput.getInputText());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The request value is the phone input and the current millis joined by a colon, then
     * encrypted: input 555 at 1000 ms becomes 555:1000. The purpose sent is register.
     */
    public final void sendVerifyCode() {
        // phone number and current time, encrypted together
        String target = "";
        try {
            target = phoneNumberInput.getInputText() + ":" + System.currentTimeMillis();
            target = PasswordEncryptor.encrypt(target);
        } catch (Exception e) {
            // On an encryption failure it shows a toast and returns before the progress dialog is
            // shown, so there is nothing to dismiss.
            e.printStackTrace();
            ToastUtils.showShort("系统加密错误");
            return;
        }
        dialogManager.showProgress(getSelf(), getString(R.string.account_sending));
        AccountApi.getInstance().sendVerifyCode(target, "register")
                .subscribe(new ApiObserverNew<Response<Void>>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(Response<Void> data) {
                        ClickLogger.logEvent(50012003L, "result", "成功");
                        sendVerifyCodeBtn.startCountDown();
                        verifyCodeInput.requestFocus();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A certificate error gets a system-time message instead of the default
                        // failure handling.
                        if (BaseObserver.isCertificateError(e)) {
                            ToastUtils.showShort(R.string.account_login_system_time_error);
                        } else {
                            super.onFailed(e);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        EventTracker tracker = EventTracker.getInstance();
                        tracker.put("current_scene", "登录");
                        tracker.trackEvent("fb_get_code");
                    }
                });
    }

    /**
     * Shows a progress dialog that a touch outside cannot close. It then subscribes one observer
     * to either the token-based or the plain code login, depending on isTouristMode.
     */
    public final void login(String phone, String veriCode) {
        dialogManager.showProgress(getSelf(), getString(R.string.account_login_doing_login))
                .setCanceledOnTouchOutside(false);
        ApiObserverNew<BaseRsp<User>> baseObserver = new ApiObserverNew<BaseRsp<User>>() {
            @Override
            public void onFailed(Throwable e) {
                // This override does not call super.onFailed, so the exception message is the only
                // feedback shown to the user.
                ToastUtils.showShort(e.getMessage());
                LoginUtils.logLoginFailed("verificationLogin", e.toString());

                ClickLogger.logEvent(50012005L, "result", "失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<User> data) {
                User user = data.getData();

                // Status 1 counts as a new user and any other status as an existing one; the same
                // test picks the navigation path below.
                ClickLogger.logEvent(50012005L, "result",
                        (1 == user.getStatus()) ? "新用户成功": "老用户成功");

                LoginUtils.logLoginSuccess("veriCode", data.getData());
                // The user, keyed by its phone, and the phone itself are both saved before
                // navigateAfterLogin runs.
                AccountManager.getInstance().saveUser(user.getPhone(), user);
                AccountManager.getInstance().savePhone(user.getPhone());
                LoginUtils.navigateAfterLogin(getSelf(), user.getStatus() == 1);
            }
        };
        if (isTouristMode) {
            // Tourist mode adds the token held by LoginHelper to the login request.
            AccountApi.getInstance().loginByCodeWithToken(phone, veriCode, "", LoginHelper.getInstance().getToken())
                    .subscribe(baseObserver);
        } else {
            AccountApi.getInstance().loginByCode(phone, veriCode, "")
                    .subscribe(baseObserver);
        }
    }

    @Override
    public void finish() {
        // super.finish runs first, then the tourist exit animation is applied when the route
        // enabled it; the back button and the password-login link both close through here.
        super.finish();
        if (useTouristAnim) {
            AnimUtils.finishTouristAnim(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is logged only when this screen is the root activity of its task.
        if (isTaskRoot()) {
            LoginStatistics.logBack(getSelf());
        }
        if (isTouristMode) {
            LoginUtils.trackLoginCanceled();
        }
        // super.onBackPressed is not called; finish is called directly, so the overridden finish
        // and its animation are used.
        finish();
    }
}
