/*
 * Base for IM screens that finishes itself when an "im.logout" broadcast arrives.
 * createBroadcastConfig adds that action to the parent's registrations, and onBroadcast finishes
 * on a match, then passes every broadcast on to the parent handler.
 */
package com.vallenix.android.im.base;

import android.content.Intent;

import com.vallenix.android.base.activity.BaseActivity;

import unnamed.BroadcastConfig;

public class ImBaseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Layout id 0 here; ChatActivity overrides this with its own layout.
        return 0;
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig params = super.createBroadcastConfig();
        params.register("im.logout", this);
        return params;
    }

    @Override
    public BaseActivity getSelf() {
        getActivity2();
        return this;
    }

    public ImBaseActivity getActivity2() {
        return this;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("im.logout")) {
            finish();
        }
        super.onBroadcast(intent);
    }
}
