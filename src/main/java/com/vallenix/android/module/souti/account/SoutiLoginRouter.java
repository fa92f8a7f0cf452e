/*
 * Points the login entry at the select-login layout. If the inherited auth-helper setup throws, it
 * logs the error and falls back to the plain login flow.
 */
package com.vallenix.android.module.souti.account;

import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.router.annotation.Route;

import unnamed.AppLog;

@Route(value = "/login/router", priority = 1)
public class SoutiLoginRouter extends LoginRouter {

    @Override
    public int getLoginLayoutId() {
        return R.layout.souti_account_login_select_activity;
    }

    @Override
    public void initAuthHelper() {
        // Any Throwable is caught here, including Errors, so a failed setup is logged and
        // redirected instead of ending the screen.
        try {
            super.initAuthHelper();
        }catch (Throwable throwable){
            AppLog.errorLogger.error("LoginRouter_initAlicomAuthHelperError", throwable);
            fallbackToLogin();
        }
    }
}
