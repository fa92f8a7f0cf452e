/*
 * Base Application that, on creation, initializes the SDK, registers an app-wide receiver whose
 * actions subclasses choose, stores itself in the static me, and counts started activities. When
 * the count rises from zero after more than BACKGROUND_TIME since the last stop, it sends an
 * app.backgroundToForeground broadcast. Subclasses receive broadcasts through onBroadcast and can
 * check permissions for their own package with hasPermission.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppBroadcastManager;
import unnamed.BroadcastDispatcher;
import unnamed.SdkInitializer;

@Deprecated
public abstract class FbApplication extends Application implements BroadcastDispatcher.OnBroadcastListener {

    /**
     * Ten seconds in milliseconds: the gap between the last stop and the next start must exceed
     * this.
     */
    public static final long BACKGROUND_TIME = 10 * 1000;
    public BroadcastReceiver appScopeReceiver;
    public int activityCount;
    /**
     * Starts at creation time, so a first activity started within ten seconds of that sends no
     * broadcast.
     */
    public long lastStopTime = System.currentTimeMillis();

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.getInstance().init();
        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                FbApplication.this.onBroadcast(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        // The subclass hook fills the filter before registration; the base hook adds no actions.
        initBroadcastFilter(filter);
        AppBroadcastManager.getInstance(this).registerReceiver(appScopeReceiver, filter);
        // me is assigned only here, so getInstance returns null until onCreate reaches this line.
        me = this;
        initActivityLifeCallback();
    }

    public abstract void initAppConfig();

    public abstract void initRuntime();

    public abstract void initSingletonFactory();

    public abstract void initDataSource();

    public void initBroadcastFilter(IntentFilter filter) {

    }

    private void initActivityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 应用退到后台超过10s后回到前台时发送广播
                if (activityCount == 0) {
                    // Only the start that takes the count up from zero is checked. For example, a
                    // stop at 0 ms and a start at 12000 ms gives 12000 > 10000 and broadcasts,
                    // while a start at exactly 10000 ms does not.
                    if ((System.currentTimeMillis() - lastStopTime) > BACKGROUND_TIME) {
                        Intent intent = new Intent("app.backgroundToForeground");
                        AppBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                lastStopTime = System.currentTimeMillis();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppBroadcastManager.getInstance(this).unregisterReceiver(appScopeReceiver);
    }

    @Override
    public void onBroadcast(Intent intent) {

    }
    public static FbApplication me;

    public static FbApplication getInstance() {
        return me;
    }

    public boolean hasPermission(String permName) {
        return PackageManager.PERMISSION_GRANTED == me.getPackageManager()
                .checkPermission(permName, me.getPackageName());
    }
}
