/*
 * Runs account-and-password login. initViews prefills the account, and when a password is saved it
 * fills the password field with fixed text and sets a flag so that the first edit wipes the field.
 * Tapping submit checks the agreement, the account and the password in that order, posts the
 * credentials, and on success saves the account and password before navigating on. Server error
 * codes drive recovery: clearing the password, loading an image captcha whose URL is built from
 * the account, or opening risk verification. Each request shows the progress dialog before it
 * starts and dismisses it in its onFinish.
 */
package com.vallenix.android.module.account.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.network.form.GetImageForm;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import retrofit2.HttpException;

import unnamed.AccountApi;
import unnamed.AccountManager;
import unnamed.CaptchaImageApi;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.InputValidator;
import unnamed.LoginHelper;
import unnamed.LoginNavigator;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewAnimator;

@Route("/login/password")
public class PasswordLoginActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView backImg;
    @BindView(R.id.input_account)
    public LoginInputCell accountInput;
    @BindView(R.id.input_password)
    public LoginInputCell passwordInput;
    @BindView(R.id.password_login)
    public SubmitButton passwordLoginBtn;
    @BindView(R.id.verify_login)
    public TextView verifyLoginBtn;
    @BindView(R.id.retrieve_password)
    public View retrievePassword;
    @BindView(R.id.input_image_captcha)
    public LoginInputCell imageCaptchaInput;
    @BindView(R.id.image_captcha)
    public ImageView imageCaptchaView;
    @BindView(R.id.update_image_captcha)
    public View updateImageCaptcha;
    @BindView(R.id.agreement_area)
    public PrivacyAgreementView privacyAgreementView;

    // 判断用户是否使用了默认密码
    public boolean hasPlaceholderPassword = false;
    /**
     * Tracks the toggle state; false means the text is masked, which matches the initial invisible
     * sign.
     */
    public boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.account_login_password_activity;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public final void initViews() {
        backImg.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        accountInput.setDeleteSign();
        // The last account is prefilled only when LoginHelper has no saved phone.
        if (TextUtils.isEmpty(LoginHelper.getInstance().getSavedPhone())) {
            accountInput.getInputView().setText(AccountManager.getInstance().getLastAccount());
        }
        if (StringUtils.isNotEmpty(AccountManager.getInstance().getSavedPassword())) {
            // The fixed text fills the field and enables submit without revealing the saved
            // password; it is written before the text watcher is attached, so it does not trigger
            // the clearing below.
            passwordInput.getInputView().setText("##example#");
            passwordLoginBtn.setEnabled(true);
            hasPlaceholderPassword = true;
        }

        // The visibility toggle stays hidden while the fixed text is shown, so that text cannot be
        // unmasked.
        passwordInput.setInputSignVisible(!hasPlaceholderPassword);
        passwordInput.setInputSign(R.drawable.account_login_password_invisible);
        passwordInput.setDelegate(() -> {
            // Picks the sign and input type for the opposite of the current state, then flips the
            // flag; from the masked state, the first tap sets the visible sign and the
            // visible-password type.
            int sign = passwordVisible ? R.drawable.account_login_password_invisible :
                    R.drawable.account_login_password_visible;
            passwordInput.setInputSign(sign);
            int type = passwordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            passwordInput.getInputView().setInputType(type);
            // Changing the input type resets the cursor, so it is moved back to the end of the
            // text.
            passwordInput.getInputView().setSelection(passwordInput.getInputText().length());
            passwordVisible = !passwordVisible;
        });
        passwordInput.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first edit of the prefilled text clears the whole field instead of editing
                // the fixed text, and brings the toggle back.
                if (hasPlaceholderPassword) {
                    s.clear();
                    hasPlaceholderPassword = false;
                    passwordInput.setInputSignVisible(true);
                }
            }
        });

        // Links the button to the three inputs; how they affect its enabled state is handled
        // inside SubmitButton.
        passwordLoginBtn.setRelatedInputView(accountInput, passwordInput, imageCaptchaInput);
        passwordLoginBtn.setOnClickListener((v) -> {
            doPasswordLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        verifyLoginBtn.setOnClickListener((v) -> {
            ClickLogger.logClick(50013004L);
            LoginNavigator.startVerifyLogin(getSelf());
            // Finishes so that the verify screen replaces this one.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        retrievePassword.setOnClickListener((v) -> {
            ClickLogger.logClick(50013005L);
            Router.getInstance()
                    .navigate(getSelf(), "/account/login/password/retrieve");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void navigateAfterLogin() {
        LoginUtils.navigateAfterLogin(getSelf(), false);
    }

    public final boolean validateInput() {
        // Checking stops at the first failure, which shows a toast and focuses the offending
        // input; a missing agreement also shakes the privacy view.
        if (!privacyAgreementView.isPrivacyAgreed()) {
            ToastUtils.showShort(getString(R.string.account_login_privacy_uncheck_tip));
            ViewAnimator.shakeView(this, privacyAgreementView);
            return false;
        }
        String account = accountInput.getInputText();
        // The account type decides which rules InputValidator applies, and an empty error string
        // means the input is valid.
        RegUtils.AccountType accountType = RegUtils.getAccountType(account);
        String accountError = InputValidator.validateAccount(getSelf(), accountType, account);
        if (!StringUtils.isEmpty(accountError)) {
            ToastUtils.showShort(accountError);
            accountInput.getInputView().requestFocus();
            return false;
        }

        String password = passwordInput.getInputText();
        String passwordError = InputValidator.validatePassword(getSelf(), password);
        if (!StringUtils.isEmpty(passwordError)) {
            ToastUtils.showShort(passwordError);
            passwordInput.getInputView().requestFocus();
            return false;
        }
        return true;
    }

    public void loadImageCaptcha() {
        // Each call fetches a fresh image; on success the captcha input, the image and the refresh
        // control become visible, and the refresh control is rebound to fetch again.
        new CaptchaImageApi<GetImageForm>(buildCaptchaImageUrl(), null) {
            @Override
            public void onSuccess(Bitmap bitmap) {
                super.onSuccess(bitmap);

                imageCaptchaInput.setVisibility(View.VISIBLE);
                imageCaptchaView.setVisibility(View.VISIBLE);
                updateImageCaptcha.setVisibility(View.VISIBLE);

                imageCaptchaView.setImageBitmap(bitmap);
                updateImageCaptcha.setOnClickListener((v) -> {
                    loadImageCaptcha();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                dialogManager.showProgress(getSelf(), "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissProgress();
            }
        }.call(getSelf());
    }

    public void doPasswordLogin() {
        // Returns before any logging or request when validation fails.
        if (!validateInput()) return;

        ClickLogger.logClick(50013002L);
        // The captcha text is included even while the captcha input is hidden.
        Map<String, String> params = LoginUtils.buildLoginParams(accountInput.getInputText(),
                                                passwordInput.getInputText(), imageCaptchaInput.getInputText());

        dialogManager.showProgress(getSelf(), getString(R.string.account_login_doing_login));
        AccountApi.getInstance().loginByPassword(params)
                .subscribe(new ApiObserverNew<BaseRsp<User>>(this) {
                    @Override
                    public void onData(BaseRsp<User> rsp) {
                        // A response without user data counts as a failure and shows the server
                        // message, if there is one.
                        final User user = rsp.getData();
                        if (user != null) {
                            AccountManager accountManager = AccountManager.getInstance();
                            LoginUtils.logLoginSuccess("password", rsp.getData());
                            ClickLogger.logClick(50013003L, "result", "成功");

                            // The phone is saved as the username, and the email is used when the
                            // phone is empty.
                            String username = user.getPhone();
                            if (StringUtils.isEmpty(username)) {
                                username = user.getEmail();
                            }
                            accountManager.saveAccount(username, user);
                            // Stores the password value taken from the request parameters.
                            accountManager.savePassword(params.get("password"));
                            navigateAfterLogin();
                        } else {
                            if (!TextUtils.isEmpty(rsp.getMsg())) {
                                ToastUtils.showShort(rsp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void processError(Throwable throwable) {
                        ClickLogger.logClick(50013003L, "result", "失败");
                        // Certificate errors get a dedicated system-time toast and log cause;
                        // every other error shows its own message.
                        if (BaseObserver.isCertificateError(throwable)) {
                            ToastUtils.showShort(R.string.account_login_system_time_error);
                            LoginUtils.logLoginFailed("passwordLogin", "causeByCertificateNotValid");
                        } else {
                            ToastUtils.showShort(throwable.getMessage());
                            LoginUtils.logLoginFailed("passwordLogin", throwable.toString());
                            // The code comes from the HTTP status or from the API content
                            // exception; any other throwable keeps 0, which matches no case.
                            int errCode = 0;
                            if (throwable instanceof HttpException) {
                                errCode = ((HttpException) throwable).code();
                            } else if (throwable instanceof ApiRspContentException) {
                                errCode = ((ApiRspContentException) throwable).code;
                            }
                            switch (errCode) {
                                case 11:
                                    // On code 11 the saved password is cleared only if the field
                                    // still holds the fixed text, and the field is then emptied.
                                    // setText("") runs the watcher while the flag may still be
                                    // true, which restores the toggle before the flag is reset
                                    // here.
                                    if ("##example#".equals(passwordInput.getInputText())) {
                                        AccountManager.getInstance().clearPassword();
                                    }
                                    passwordInput.getInputView().setText("");
                                    hasPlaceholderPassword = false;
                                    break;
                                case 13:
                                // Codes 13 and 15 both load an image captcha for the current
                                // account.
                                case 15:
                                    loadImageCaptcha();
                                    break;
                                case 22:
                                    // Code 22 opens risk verification.
                                    LoginNavigator.startVerifyRisk(getSelf(), true);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissProgress();
                    }
                });
    }

    public final String buildCaptchaImageUrl() {
        String account = accountInput.getInputText();
        String type = RegUtils.getAccountType(account) == RegUtils.AccountType.EMAIL ?
                "email": "phone";
        return String.format("%s/android/verify/getCodeImage?%s=%s",
                AccountApi.getBaseUrl(), type, Uri.encode(account));
    }

    @Override
    public void onBackPressed() {
        // exitToHome runs first only when this activity is the task root; the activity finishes in
        // both cases.
        if (isTaskRoot()) {
            LoginNavigator.exitToHome(getSelf());
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up right after super.onCreate, before the start-of-login tracking.
        initViews();

        LoginUtils.trackLoginStarted();
        ClickLogger.logClick(50013001L);
        EventTracker trackerHelper = EventTracker.getInstance();
        trackerHelper.attachIntent(getIntent());
        trackerHelper.track("fb_login_pageview");
    }
}
