/*
 * Reuses the shared select-login screen with this module's layout and page id, and adds tracking.
 * After creation it logs a page-view event, and it logs an extra event when the password-login
 * option is tapped.
 */
package com.vallenix.android.module.souti.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.account.login.NormalSelectLoginActivity;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EventTracker;

@Route(value = "/login/select", priority = 1)
public class SoutiNormalSelectLoginActivity extends NormalSelectLoginActivity {

    @Override
    public int getLayoutId() {
        // This is the same layout that SoutiLoginRouter returns from getLoginLayoutId.
        return R.layout.souti_account_login_select_activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The inherited click handling runs first. The extra event is logged only for the
        // password_login view, while the click-tracking call below runs for every click.
        super.onClick(view);
        if (view.getId() == R.id.password_login) {
            EventTracker.getInstance().logEvent("st.login.other");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker tracker = EventTracker.getInstance();
        tracker.setIntent(getIntent());
        tracker.logEvent("st_login_pageview");
    }

    @Override
    public String getPageId() {
        return "st.login";
    }
}
