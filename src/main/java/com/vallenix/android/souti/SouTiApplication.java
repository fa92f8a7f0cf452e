package com.vallenix.android.souti;

import android.app.Application;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.common.FbApplication;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.souti.app.SouTiRuntime;
import com.vallenix.android.souti.module.init.PushMessageReceiver;

import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.CourseSetManager;
import unnamed.ShareHelper2;

/**
 * The app's application, created by UniTinkerApplication as its delegate. It sets up the runtime
 * and the config before anything else; what needs the user's privacy consent waits for
 * initAfterPrivacy.
 */
public class SouTiApplication extends FbApplication {

    @Override
    public void onCreate() {
        AppRuntime.getInstance().init(this);
        AppContext.init(this);
        initRuntime();
        initAppConfig();
        initSingletonFactory();
        initDataSource();
        super.onCreate();
        if (PrivacyManager.isPrivacyAgreed()) {
            initAfterPrivacy(this);
        }
    }

    @Override
    public void initRuntime() {
        SouTiRuntime.initInstance();
        ActivityManager2.getInstance().init(this);
    }

    /** Reads the config.json asset; it needs the runtime's context. */
    @Override
    public void initAppConfig() {
        SouTiConfig.initConfig();
    }

    @Override
    public void initSingletonFactory() {
        AccountManager.getInstance();
    }

    /** Loads the stored session, so the first screen knows at once whether a user is signed in. */
    @Override
    public void initDataSource() {
        AccountManager.getInstance().getUser();
    }

    /**
     * Starts what may only run once the user has agreed to the privacy policy: the course-set and
     * ad data manager, the share SDKs, and the receiver of the push messages that arrive. Called at
     * start when consent was given before, else by WelcomeActivity.
     */
    public static void initAfterPrivacy(Application application) {
        CourseSetManager.getInstance();
        // The share SDKs: the QQ and WeChat app ids (placeholders, as the WeChat entry's), the share
        // API on the app's own host, WeChat's chat scene.
        ShareHelper2.initShareSdk("YOUR_QQ_APP_ID", "YOUR_WECHAT_APP_ID", null, 0);
        LocalBroadcastManager.getInstance(application).registerReceiver(new PushMessageReceiver(), new IntentFilter("com.vallenix.action.push.arrived"));
    }
}
