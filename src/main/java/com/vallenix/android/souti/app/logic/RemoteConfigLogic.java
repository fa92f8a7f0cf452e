/*
 * Holds the app's remote configuration in a lazily created singleton and picks an upgrade offer
 * from it. requestRemoteConfig fetches the config on an IO scheduler and stores it on the main
 * scheduler. Until a fetch succeeds, getUpgradeVersionInfo returns null. The upgrade choice tests
 * the installed version code and the user's identity code against each rule's ranges and returns
 * the first match.
 */
package com.vallenix.android.souti.app.logic;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.souti.app.api.GetVersionInfoApi;
import com.vallenix.android.souti.app.data.RemoteConfig;

import java.util.List;

import unnamed.AccountManager;
import unnamed.AppVersion;
import unnamed.BaseLogic;
import unnamed.MainScheduler;
import unnamed.RxSchedulers;
import unnamed.StringUtils;
import unnamed.WebServiceProvider;

public class RemoteConfigLogic extends BaseLogic {

    public static volatile RemoteConfigLogic instance;

    public RemoteConfig remoteConfig;

    public static RemoteConfigLogic getInstance() {
        // Double-checked locking: the volatile field stops another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (RemoteConfigLogic.class) {
                if (instance == null) {
                    instance = new RemoteConfigLogic();
                }
            }
        }
        return instance;
    }

    public GetVersionInfoApi.VersionInfo getUpgradeVersionInfo() {
        if (remoteConfig == null) {
            return null;
        }
        List<RemoteConfig.VersionUpgradeRule> rules = remoteConfig.getVersionUpgradeRules();
        if (StringUtils.isEmpty(rules)) {
            return null;
        }

        Integer identityCode = AccountManager.getInstance().getIdentityCode();
        if (identityCode == null || identityCode <= 0) {
            return null;
        }
        try {
            long versionCode = AppVersion.getVersionCode();
            // Reduces the positive code to a bucket from 0 to 9999. For example, 123456 becomes
            // 3456, which falls in an identity range of 0 to 5000 but not in one of 5000 to 10000.
            identityCode  %= 10000;
            for (RemoteConfig.VersionUpgradeRule rule : remoteConfig.getVersionUpgradeRules()) {
                // Lower bounds are inclusive and upper bounds exclusive. With a source range of
                // 100 to 130, version 129 matches and version 130 does not.
                if (versionCode >= rule.getMinSrcVersionCode() && versionCode < rule.getMaxSrcVersionCode()
                        && identityCode >= rule.getMinIdentityCode() && identityCode < rule.getMaxIdentityCode()) {
                    GetVersionInfoApi.VersionInfo versionInfo = new GetVersionInfoApi.VersionInfo();
                    versionInfo.setUrl(rule.getDestPackageUrl());
                    versionInfo.setChangeLog(rule.getChangeLog());
                    versionInfo.setCurrentVersion(rule.getDestVersion());
                    return versionInfo;
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public void requestRemoteConfig() {
        WebServiceProvider.getWebService()
                .getRemoteConfig()
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<RemoteConfig>>(getContext()) {
                    @Override
                    public void onSuccess(BaseRsp<RemoteConfig> rsp) {
                        // Only a successful response replaces the stored config; a failed request
                        // leaves the previous value in place.
                        remoteConfig = rsp.getData();
                    }
                });
    }
}
