/*
 * Hosts the home screen: it makes the status bar transparent with light content, builds a
 * TabHelper over the layout's android.R.id.tabs container and the support fragment manager, and
 * picks the starting tab from the tab field. Finally it hands the activity and its global signal
 * to ActivityHelper.setup.
 */
package com.vallenix.android.souti.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.ActivityHelper;
import unnamed.R;
import unnamed.StatusBarUtils;
import unnamed.TabHelper;

public class HomeActivity extends BaseActivity {
    private TabHelper tabHelper;

    /**
     * Annotated as a request parameter and never assigned in this class. Its value, possibly null,
     * is passed to TabHelper.init to choose the starting tab.
     */
    @RequestParam
    private String tab;

    @Override
    public int getLayoutId() {
        return R.layout.souti_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());

        ViewGroup tabsViewGroup = findViewById(android.R.id.tabs);
        tabHelper = new TabHelper(tabsViewGroup, getSupportFragmentManager());
        tabHelper.init(getLayoutInflater(), tab);

        ActivityHelper.setup(this, getGlobalSignal());
    }
}
