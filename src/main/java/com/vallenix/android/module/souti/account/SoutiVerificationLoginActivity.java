/*
 * Works like the password variant but for the inherited verification-login screen. After the base
 * onCreate, the launching intent goes to the tracker and the login page-view event is logged.
 */
package com.vallenix.android.module.souti.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.module.account.login.VerificationLoginActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.EventTracker;

@Route(value = "/login/verification", priority = 1)
public class SoutiVerificationLoginActivity extends VerificationLoginActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setIntent(getIntent());
        tracker.logEvent("st_login_pageview");
    }
}
