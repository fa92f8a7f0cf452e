/*
 * Abstract app-wide configuration reached through the static instance, which stays null until
 * something assigns it. Subclasses supply the server type, app identity, host URL and activity
 * classes. The base class derives its server checks from getServerType and reads package data from
 * the application that AppRuntime provides. Package info is fetched once and cached in
 * packageInfo.
 */
package com.vallenix.android.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

import unnamed.AppRuntime;
import unnamed.ChannelHelper;
import unnamed.ErrorReporter;
import unnamed.TextHelper;

public abstract class FbAppConfig {

    public PackageInfo packageInfo;

    /**
     * Because instance is volatile, a thread that reads it sees the latest assignment made by
     * another thread.
     */
    public static volatile FbAppConfig instance;

    public static FbAppConfig getInstance() {
        return instance;
    }

    public final Application getApplication() {
        return AppRuntime.getInstance().getApplication();
    }

    public PackageInfo getPackageInfo2() {
        // A lookup that fails is reported and leaves packageInfo null, so the next call tries
        // again; getVersionName reads versionName from whatever this returns.
        if (packageInfo == null) {
            try {
                packageInfo = getPackageManager2().getPackageInfo(getPackageName2(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(this, e);
            }
        }
        return packageInfo;
    }

    public PackageManager getPackageManager2() {
        return getApplication().getPackageManager();
    }

    public String getPackageName2() {
        return getApplication().getPackageName();
    }

    /**
     * Falls back to "vallenix" when no channel is found.
     */
    public String getChannelName() {
        String channel = ChannelHelper.getChannel(getApplication());
        return TextHelper.isEmpty(channel) ? "vallenix" : channel;
    }

    public String getVersionName() {
        return getPackageInfo2().versionName;
    }

    public abstract boolean isDebugMode();

    /** The form some callers use: isDebugMode. */
    public boolean isDebug() {
        return isDebugMode();
    }

    /** Whether the app talks to the test server. */
    public boolean isTestEnv() {
        return ServerType.TEST == getServerType();
    }

    /**
     * The three server checks compare against a single getServerType result, so at most one of
     * them is true, and a null result makes all three false.
     */
    public boolean isDevServer() {
        return ServerType.DEV == getServerType();
    }

    public boolean isOnlineServer() {
        return ServerType.ONLINE == getServerType();
    }

    public abstract ServerType getServerType();

    public abstract String getAppName();

    public abstract String getAppKey();

    public abstract String getHostUrl();

    public abstract String getPlatformName();

    public abstract Class<? extends FbActivity> getMainActivityClass();

    public abstract List<Class> getExcludedActivityClasses();

    public enum ServerType {
        DEV,
        TEST,
        ONLINE
    }
}
