/*
 * Changes the signed-in account's phone number, using a token taken from the route path. The
 * send-code button first runs checkPhoneExists. A 404 from that check leads to
 * requestRegisterCode, which encrypts the phone with a timestamp and starts the countdown once the
 * code is sent. The finish button runs submitPhoneChange, which validates both inputs, sends
 * phone, code and token, and maps HTTP errors to messages and countdown resets. On success it
 * saves the phone, logs out and opens the login route.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.common.VeriCodeCountDownView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AccountManager;
import unnamed.AccountService;
import unnamed.AccountValidator;
import unnamed.RsaEncryptor;
import unnamed.Router;

@Route("/account/user/reset_phone/{token}")
public class ResetPhoneActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView backImg;
    @BindView(R.id.input_new_mobile)
    public LoginInputCell newMobileInput;
    @BindView(R.id.input_verify_code)
    public LoginInputCell verifyCodeInput;
    @BindView(R.id.verify_code_btn)
    public VeriCodeCountDownView sendVerifyCodeBtn;
    @BindView(R.id.finish_btn)
    public SubmitButton finishBtn;

    /**
     * Filled from the {token} segment of the route and passed unchanged to changePhone.
     */
    @PathVariable
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.account_user_change_phone_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void initViews() {
        backImg.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        newMobileInput.setDeleteSign();
        sendVerifyCodeBtn.setRelatedPhoneInputView(newMobileInput);
        sendVerifyCodeBtn.setOnClickListener(v -> {
            checkPhoneExists();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        finishBtn.setRelatedInputView(newMobileInput, verifyCodeInput);
        finishBtn.setOnClickListener(v -> {
            submitPhoneChange();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Runs as the first step of sending a code, and only a 404 from the server continues to
     * requestRegisterCode. A 204 success shows the phone-exists message and sends nothing; other
     * success codes do nothing.
     */
    public final void checkPhoneExists() {
        AccountService.getInstance().checkPhoneExists(newMobileInput.getInputText())
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void processError(Throwable error) {
                        if (error instanceof HttpException && ((HttpException) error).code() == 404) {
                            requestRegisterCode();
                        }
                        else {
                            super.processError(error);
                        }
                    }

                    @Override
                    public void onData(Response<Void> voidResponse) {
                        if (voidResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                            ToastUtils.showShort(R.string.account_user_phone_exists);
                        }
                    }
                });
    }


    public final void submitPhoneChange() {
        // The validator returns an error message, not a phone. An empty result means the number
        // passed; otherwise the message is shown and focus moves back to the phone cell.
        String phone = AccountValidator.validatePhone(getSelf(), newMobileInput.getInputText());
        if (!TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(phone);
            newMobileInput.requestFocus();
            return;
        }
        String error = AccountValidator.validateVeriCode(getSelf(), verifyCodeInput.getInputText());
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
            verifyCodeInput.requestFocus();
            return;
        }
        // finalPhone is captured by onData and saved as the last phone after success.
        String finalPhone = newMobileInput.getInputText();
        String vericode = verifyCodeInput.getInputText();
        AccountService accountService = AccountService.getInstance();
        accountService.changePhone(finalPhone, vericode, token)
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void processError(Throwable e) {
                        // Every HttpException counts as handled, because the default branch shows
                        // a generic failure message, so only non-HTTP errors reach the base
                        // handler.
                        boolean hasHandled = false;
                        if (e instanceof HttpException) {
                            hasHandled = true;
                            HttpException t = (HttpException) e;
                            switch (t.code()) {
                                // 400, 409 and 408 also reset the countdown, while 401 instead
                                // empties the code field and leaves the countdown as it is.
                                case HttpURLConnection.HTTP_BAD_REQUEST:
                                    ToastUtils.showShort(R.string.account_user_phone_number_not_exist);
                                    sendVerifyCodeBtn.resetCountDown();
                                    break;
                                case HttpURLConnection.HTTP_CONFLICT:
                                    ToastUtils.showShort(R.string.account_user_phone_exists);
                                    sendVerifyCodeBtn.resetCountDown();
                                    break;
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                    ToastUtils.showShort(R.string.account_veri_code_error);
                                    verifyCodeInput.getInputView().setText("");
                                    break;
                                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                                    ToastUtils.showShort(R.string.account_veri_code_out_date);
                                    sendVerifyCodeBtn.resetCountDown();
                                    break;
                                default:
                                    ToastUtils.showShort(R.string.account_user_phone_change_fail);
                            }
                        }
                        if (!hasHandled) {
                            super.processError(e);
                        }
                    }

                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.showShort(R.string.account_user_phone_change_success);
                        // The new phone is stored before logout; then the login route is opened
                        // and this screen closes.
                        AccountManager.getInstance().saveLastPhone(finalPhone);
                        AccountManager.getInstance().logout();
                        Router.getInstance().open(getSelf(), "/login/router");
                        finish();
                    }
                });
    }

    /**
     * Builds the payload as the phone, a colon and the current time in milliseconds, so phone 123
     * at time 5 gives "123:5", and then RSA-encrypts it. An encryption failure prints the trace,
     * shows a toast and sends nothing.
     */
    public final void requestRegisterCode() {
        String securityCode = "";
        try {
            securityCode = newMobileInput.getInputText() + ":" + System.currentTimeMillis();
            securityCode = RsaEncryptor.encrypt(securityCode);
        }
        catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("系统加密错误");
            return;
        }
        // The countdown starts only after the send succeeds; failures use the base observer's
        // default handling.
        AccountService.getInstance().sendRegisterCode(securityCode, "register")
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void onData(Response<Void> value) {
                        sendVerifyCodeBtn.startCountDown();
                    }
                });
    }
}
