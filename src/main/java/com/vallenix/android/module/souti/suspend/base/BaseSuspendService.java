/*
 * A Service that is its own lifecycle owner, so overlay components can observe it and tear
 * themselves down with it. Its LifecycleRegistry moves to CREATED in onCreate, to STARTED on every
 * start command and to DESTROYED in onDestroy. onCreate also fetches the system WindowManager that
 * components draw with. Each start command is reported to the analytics helper and then handed to
 * the subclass's onHandleIntent, once observers already see STARTED. createLayoutParams is the
 * shared factory for the overlay window parameters that BaseSuspendComponent uses.
 */
package com.vallenix.android.module.souti.suspend.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.MarkRenderer;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BaseSuspendService extends Service implements MarkRenderer {
    public WindowManager windowManager;
    public final LifecycleRegistry lifecycleRegistry;

    public BaseSuspendService() {
        super();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    /**
     * Chooses the overlay window type by API level: TYPE_APPLICATION_OVERLAY from Android 8.0 on,
     * where TYPE_PHONE is not allowed for app overlays, and TYPE_PHONE before that; size, position
     * and flags keep their LayoutParams defaults for callers to set.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // android 9下解决刘海屏显示问题
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // 设置type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return params;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched here rather than in the constructor because a Service has no usable base Context
        // until it has been created.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before ON_DESTROY is dispatched; components hold their own reference, which
        // their release drops when they receive the event.
        windowManager = null;
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // The super result is returned unchanged, so the service keeps Service's default restart
        // mode.
        int s = super.onStartCommand(intent, flags, startId);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Runs after ON_START has been dispatched, so observers are already STARTED; intent can be
        // null if the system restarts the service.
        onHandleIntent(intent);
        return s;
    }

    public abstract void onHandleIntent(Intent intent);
}
