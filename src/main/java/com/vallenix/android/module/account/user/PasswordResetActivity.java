/*
 * Lets a signed-in user set a new password, asking for the old one only when the account already
 * has a password. hasPassword starts from the locally saved password. When none is saved,
 * initViews asks the server, and the observer's onData or 404 branch sets the flag before onFinish
 * calls updateOldPasswordInput to show or hide the old-password field. The commit button runs
 * submitPasswordReset, which validates the input, RSA-encrypts the passwords, submits them and
 * maps HTTP error codes to messages. A successful change logs the user out, clears the saved
 * password and restarts the task.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.common.LoginInputCell;
import com.vallenix.android.module.account.common.SubmitButton;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AccountManager;
import unnamed.AccountService;
import unnamed.ActivityNavigator;
import unnamed.AccountValidator;
import unnamed.LogUtils2;
import unnamed.RsaEncryptor;
import unnamed.StringUtils3;

@Route("/account/login/password/reset")
public class PasswordResetActivity extends BaseActivity {

    @BindView(R.id.back)
    public View backBtn;
    @BindView(R.id.input_password_old)
    public LoginInputCell oldPasswordInput;
    @BindView(R.id.input_password_new)
    public LoginInputCell newPasswordInput;
    @BindView(R.id.input_password_new_confirm)
    public LoginInputCell newPasswordConfirmInput;
    @BindView(R.id.commit)
    public SubmitButton commitBtn;
    @BindView(R.id.simple_password_tip)
    public View simplePasswordTipView;

    /**
     * Defaults to false, which hides the simple-password tip in initViews unless the caller
     * supplies this request parameter.
     */
    @RequestParam
    public boolean isShowSimplePasswordTip = false;

    /**
     * Evaluated when the activity object is built, before onCreate. A saved password shows the
     * old-password field at once; otherwise initViews asks the server.
     */
    public boolean hasPassword = !StringUtils3.isEmpty(AccountManager.getInstance().getSavedPassword());

    @Override
    public int getLayoutId() {
        return R.layout.account_user_password_reset_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void initViews() {
        backBtn.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        simplePasswordTipView.setVisibility(isShowSimplePasswordTip ? View.VISIBLE : View.GONE);

        // With a saved password the field is shown at once without a request; otherwise its
        // visibility is decided only after the server check below.
        if (hasPassword) {
            updateOldPasswordInput();
        }
        else {
            // 查询是否设置过密码, 404 表示没有密码
            AccountService.getInstance().checkPasswordSet()
                    .subscribe(new ApiObserverNew<Response<Void>>() {
                        @Override
                        public void processError(Throwable e) {
                            // A 404 means no password is set, so the field will be hidden. Any
                            // other failure goes to the base handler and leaves hasPassword false,
                            // as it already was in this branch.
                            if (e instanceof HttpException
                                    && ((HttpException) e).code() == 404) {
                                hasPassword = false;
                            }
                            else {
                                super.processError(e);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Refreshes the field's visibility from whatever value onData or
                            // processError left in hasPassword.
                            updateOldPasswordInput();
                        }

                        @Override
                        public void onData(Response<Void> response) {
                            hasPassword = true;
                        }
                    });
        }

        newPasswordInput.setDeleteSign();
        newPasswordConfirmInput.setDeleteSign();

        commitBtn.setRelatedInputView(oldPasswordInput, newPasswordInput, newPasswordConfirmInput);
        commitBtn.setOnClickListener(v -> {
            submitPasswordReset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Validates, encrypts and submits the change. Each validation failure shows the validator's
     * message and stops before any network call; a null or empty result from a validator means the
     * input passed.
     */
    public final void submitPasswordReset() {
        // Stays null when the account has no password, so the EditPassword below is then built
        // with a null old value.
        String oldPassword = null;
        if (hasPassword) {
            oldPassword = oldPasswordInput.getInputText();
            String error = AccountValidator.validateOldPassword(oldPassword,
                    getString(R.string.account_user_old_password_empty),
                    getString(R.string.account_user_wrong_old_password));
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showShort(error);
                return;
            }
        }
        String inputPassword = newPasswordInput.getInputText();
        String newPasswordConfirm = newPasswordConfirmInput.getInputText();
        String error = AccountValidator.validateNewPassword(getSelf(),
                inputPassword,
                newPasswordConfirm,
                getString(R.string.account_user_new_password_hint),
                getString(R.string.account_user_password_confirm_hint),
                getString(R.string.account_user_password_confirm_error));
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
            return;
        }
        String old = null;
        String newPassword;
        // If encryption throws, the error is only logged and the method returns before the
        // progress dialog is shown, so there is no dialog left to dismiss.
        try {
            if (oldPassword != null) {
                old = RsaEncryptor.encrypt(oldPassword);
            }
            newPassword = RsaEncryptor.encrypt(inputPassword);
        }
        catch (Exception e) {
            LogUtils2.logError(this, e);
            return;
        }
        dialogManager.showProgress(getSelf(), getString(R.string.submitting));
        String finalOld = old;
        AccountService.getInstance().submitNewPassword(new EditPassword(finalOld, newPassword))
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void processError(Throwable e) {
                        // Known HTTP codes get a specific message and keep hasProcessed true;
                        // unknown HTTP codes and non-HTTP errors fall through to the base handler.
                        // For example, a 406 shows the too-simple message and skips
                        // super.processError.
                        boolean hasProcessed = false;
                        if (e instanceof HttpException) {
                            HttpException t = (HttpException) e;
                            hasProcessed = true;
                            switch (t.code()) {
                                case HttpURLConnection.HTTP_UNAUTHORIZED:
                                    ToastUtils.showShort(R.string.account_user_wrong_old_password);
                                    break;

                                case HttpURLConnection.HTTP_FORBIDDEN:
                                case HttpURLConnection.HTTP_BAD_REQUEST:
                                    ToastUtils.showShort(R.string.account_user_reset_password_failed);
                                    break;

                                case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                                    ToastUtils.showShort(R.string.account_user_password_too_simple);
                                    break;

                                default:
                                    hasProcessed = false;
                                    break;
                            }
                        }

                        if (!hasProcessed) {
                            super.processError(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog opened just before the request.
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onData(Response<Void> response) {
                        ToastUtils.showShort(R.string.account_user_reset_password_success);

                        // The session ends and the saved password is cleared, so a later visit
                        // starts with hasPassword false and asks the server again.
                        LoginUtils.logLogout("reset password");
                        AccountManager.getInstance().logout();
                        AccountManager.getInstance().clearPassword();

                        PasswordResetActivity self = (PasswordResetActivity) getSelf();
                        ActivityNavigator.clearTaskAndRestart(self);
                        finish();
                    }
                });
    }

    /**
     * Called directly and from the check observer. It also sets the delete sign on the
     * old-password cell, which initViews otherwise sets only on the two new-password cells.
     */
    public final void updateOldPasswordInput() {
        oldPasswordInput.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        oldPasswordInput.setDeleteSign();
    }
}
