/*
 * Keeps the inherited password-login screen as it is. After the base onCreate, it hands the
 * launching intent to the shared tracker and logs the login page-view event.
 */
package com.vallenix.android.module.souti.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.module.account.login.PasswordLoginActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.EventTracker;

@Route(value = "/login/password", priority = 1)
public class SoutiPasswordLoginActivity extends PasswordLoginActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setIntent(getIntent());
        tracker.logEvent("st_login_pageview");
    }
}
