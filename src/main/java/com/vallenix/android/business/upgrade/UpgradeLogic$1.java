/*
 * Observer for a version-info request that, on success, passes the stored context and the received
 * VersionInfo to the upgrade handler; both fields must be set before a response arrives.
 */
package com.vallenix.android.business.upgrade;

import android.content.Context;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.UpgradeHandler;

public class UpgradeLogic$1 extends ApiObserverNew<VersionInfo> {
    public Context context;
    public UpgradeHandler callback;

    @Override
    public void onSuccess(VersionInfo data) {
        this.callback.handleUpgrade(context, data);
    }
}
