/*
 * Base page that closes itself when the im.logout broadcast arrives, registering that action on
 * top of the parent's broadcast config.
 */
package com.vallenix.android.im.timchat.ui;

import android.content.Intent;

import unnamed.BroadcastConfig;

/**
 * 页面基类.
 */
public class BaseActivity extends com.vallenix.android.base.activity.BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public com.vallenix.android.base.activity.BaseActivity getActivity() {
        return self();
    }

    public BaseActivity self() {
        return this;
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        return super.createBroadcastConfig().addAction("im.logout", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Finishes on logout but still hands the intent to the parent, so the parent's handling
        // runs for every action.
        if (intent.getAction().equals("im.logout")) {
            finish();
        }
        super.onBroadcast(intent);
    }
}
