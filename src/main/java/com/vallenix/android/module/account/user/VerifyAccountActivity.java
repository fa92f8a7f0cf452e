/*
 * A screen that makes the signed-in user prove their identity before the phone-reset page opens.
 * onCreate reads the account name, marks it as email or not, and then initViews shows a password
 * field for email accounts or a verification-code field with a send button for other accounts.
 * submit checks the visible input and shows a progress dialog. It then calls verifyPassword with
 * the RSA-encrypted password, or verifyCode with the entered code. On success, the returned string
 * goes to openResetPhonePage. account and isEmailAccount must be set before initViews runs,
 * because it reads both of them.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AccountApi;
import unnamed.AccountManager;
import unnamed.InputValidator;
import unnamed.RsaEncryptor;
import unnamed.Router;
import unnamed.StringUtils3;

/**
 * Route path under which the router opens this screen.
 */
@Route("/account/user/verify_account")
public class VerifyAccountActivity extends BaseActivity {

    @BindView(R.id.user_account)
    public TextView accountView;

    @BindView(R.id.next_btn)
    public SubmitButton nextBtn;

    @BindView(R.id.back)
    public ImageView backImg;

    @BindView(R.id.verify_code_btn)
    public VeriCodeCountDownView sendVerifyCodeBtn;

    @BindView(R.id.input_verify_code)
    public LoginInputCell verifyCodeInput;

    @BindView(R.id.input_password)
    public LoginInputCell passwordInput;

    /**
     * Set in onCreate from AccountManager and then shown in accountView and sent with every
     * verification request.
     */
    public String account;
    /**
     * Chooses between the two modes: password check for email accounts and SMS-style code check
     * for all others.
     */
    public boolean isEmailAccount = false;

    @Override
    public int getLayoutId() {
        return R.layout.account_user_verify_account_activity;
    }

    /**
     * Hidden views use INVISIBLE rather than GONE, so both modes keep the same layout space and
     * positions.
     */
    public final void initViews() {
        backImg.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        accountView.setText(account);
        verifyCodeInput.setVisibility(isEmailAccount ? View.INVISIBLE : View.VISIBLE);
        sendVerifyCodeBtn.setVisibility(isEmailAccount ? View.INVISIBLE : View.VISIBLE);
        passwordInput.setVisibility(isEmailAccount ? View.VISIBLE : View.INVISIBLE);
        sendVerifyCodeBtn.setOnClickListener(v -> {
            sendVerifyCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        nextBtn.setRelatedInputView(passwordInput, verifyCodeInput);
        nextBtn.setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Every path that fails validation returns before any progress dialog or request starts, so
     * nothing has to be dismissed.
     */
    public final void submit() {
        if (isEmailAccount) {
            String error = InputValidator.validatePassword(getSelf(), passwordInput.getInputText());
            // A non-empty message means the password is invalid; it is shown and focus returns to
            // the field.
            if (!StringUtils3.isEmpty(error)) {
                ToastUtils.showShort(error);
                passwordInput.requestFocus();
                return;
            }
            // Progress is shown before encryption, so the catch below must dismiss it itself.
            dialogManager.showProgress(getSelf(), getString(R.string.progress_verify));
            String encryptPwd;
            try {
                // Only the RSA-encrypted form of the password is passed to verifyPassword.
                encryptPwd = RsaEncryptor.encrypt(passwordInput.getInputText());
            } catch (Exception e) {
                dialogManager.dismissProgress();
                ToastUtils.showShort("系统加密错误");
                return;
            }
            AccountApi.getService().verifyPassword(account, encryptPwd).subscribe(new ApiObserverNew<BaseRsp<String>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogManager.dismissProgress();
                }

                @Override
                public void onData(BaseRsp<String> data) {
                    // The response data is used as the token in the reset-phone route.
                    openResetPhonePage(data.getData());
                }
            });
        } else {
            String error = InputValidator.validateVerifyCode(getSelf(), verifyCodeInput.getInputText());
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
                verifyCodeInput.requestFocus();
                return;
            }
            dialogManager.showProgress(getSelf(), getString(R.string.progress_verify));
            AccountApi.getService().verifyCode(account, verifyCodeInput.getInputText()).subscribe(new ApiObserverNew<BaseRsp<String>>() {
                @Override
                public void processError(Throwable throwable) {
                    boolean done = false;
                    if (throwable instanceof HttpException) {
                        int code = ((HttpException) throwable).code();
                        if (401 == code) { // 验证码无效
                            done = true;
                            ToastUtils.showShort(R.string.account_veri_code_error);
                            verifyCodeInput.getInputView().setText("");
                        } else if (408 == code) {
                            done = true;
                            ToastUtils.showShort(R.string.account_veri_code_out_date);
                            verifyCodeInput.getInputView().setText("");
                            sendVerifyCodeBtn.resetCountDown();
                        }
                    }
                    if (!done) {
                        super.processError(throwable);
                    }
                }

                @Override
                public void onFinish() {
                    // Unlike the password branch, this branch dismisses the dialog before calling
                    // the parent onFinish.
                    dialogManager.dismissProgress();
                    super.onFinish();
                }

                @Override
                public void onData(BaseRsp<String> data) {
                    openResetPhonePage(data.getData());
                }
            });

        }
    }

    /**
     * Builds "accountName:currentMillis", for example "name:12345", and RSA-encrypts it, so every
     * request carries a different payload. If encryption fails, it returns before any dialog is
     * shown.
     */
    public final void sendVerifyCode() {
        String info = "";
        try {
            info = AccountManager.getInstance().getAccountName() + ":" + System.currentTimeMillis();
            info = RsaEncryptor.encrypt(info);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("系统加密错误");
            return;
        }

        dialogManager.showProgress(getSelf(), getString(R.string.account_sending));
        // This observer, unlike the two in submit, is built with the activity passed in, and
        // "retrieve" is sent as the code's purpose.
        AccountApi.getService().sendCode(info, "retrieve").subscribe(new ApiObserverNew<Response<Void>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissProgress();
            }

            @Override
            public void onData(Response<Void> data) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                sendVerifyCodeBtn.startCountDown();
                verifyCodeInput.requestFocus();
            }
        });
    }

    public final void openResetPhonePage(String token) {
        // For example, token "abc" gives "/account/user/reset_phone/abc".
        Router.getInstance().navigate(this, String.format("/account/user/reset_phone/%s", token));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountManager.getInstance().getAccountName();
        // Only the EMAIL type switches to password mode; any other classification uses the code
        // flow.
        RegUtils.AccountType accountType = RegUtils.getAccountType(account);
        isEmailAccount = (accountType == RegUtils.AccountType.EMAIL);
        // Runs after super.onCreate and after both mode fields are set, because initViews reads
        // them.
        initViews();
    }
}
