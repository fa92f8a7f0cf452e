/*
 * Runs the floating search overlay as a foreground service that moves between three overlay
 * components: a draggable icon, a full-screen crop view and a solution panel. onHandleIntent reads
 * the screen-capture result intent, posts the foreground notification, builds the components and
 * then starts watching stateData. Each component reports user actions through callbacks that set a
 * new SuspendStates value. An observer hides every overlay and shows the one that matches the new
 * state. The static runningState lets other code check whether the service is live.
 */
package com.vallenix.android.module.souti.suspend.souti;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.module.souti.suspend.base.BaseSuspendService;
import com.vallenix.android.module.souti.suspend.souti.component.CropComponent;
import com.vallenix.android.module.souti.suspend.souti.component.IconComponent;
import com.vallenix.android.module.souti.suspend.souti.component.SolutionComponent;

import unnamed.EventTracker;
import com.blankj.utilcode.util.ObjectUtils;
import androidx.lifecycle.MutableLiveData;

public class SoutiSuspendService extends BaseSuspendService {
    /**
     * Shared across the process. It is set true in startSuspendMode and false in onDestroy, and it
     * stays null until the first start.
     */
    public static final MutableLiveData<Boolean> runningState = new MutableLiveData<>();

    public IconComponent iconComponent;
    public CropComponent cropComponent;
    public SolutionComponent solutionComponent;

    /**
     * The single source of truth for which overlay is on screen. Each setValue runs the observer
     * registered in startSuspendMode.
     */
    public final MutableLiveData<SuspendStates> stateData = new MutableLiveData<>();

    public Intent mediaResultIntent;

    public final LocalBinder binder = new LocalBinder();

    /**
     * 服务状态，以变化后的状态为准
     *
     * @return 服务状态
     */
    public static MutableLiveData<Boolean> getRunningState() {
        return runningState;
    }

    public static boolean isRunning() {
        // A null value counts as not running, and the Boolean is only unboxed after that check.
        return !ObjectUtils.isEmpty(runningState.getValue()) && runningState.getValue();
    }

    public static Intent createStartIntent(Context context, Intent mediaResultIntent) {
        Intent intent = new Intent(context, SoutiSuspendService.class);
        intent.putExtra("mediaResultIntent", mediaResultIntent);
        return intent;
    }

    /**
     * The order matters: createComponents needs mediaResultIntent for the icon's screen capturer,
     * and startSuspendMode needs all three components built before its first state is posted.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            mediaResultIntent = intent.getParcelableExtra("mediaResultIntent");
        }
        startForegroundNotification();
        createComponents();
        startSuspendMode();
    }

    /**
     * Used as the fallback for any state the service can't render. It also ends the service, and
     * onDestroy then clears runningState.
     */
    public final void showRestartToast() {
        ToastUtils.showShort("未知状态，请重新启动浮窗搜题～");
        stopSelf();
    }

    /**
     * The lambdas read the component fields when they fire, not when they are created. So the
     * icon's callbacks reach cropComponent and solutionComponent even though those are assigned
     * after it. The null checks fall back to the restart toast.
     */
    public final void createComponents() {
        iconComponent = new IconComponent(
                getBaseContext(),
                this,
                windowManager,
                mediaResultIntent,
                v -> stopSelf(),
                v -> {
                    stateData.setValue(SuspendStates.SOLUTION);
                    EventTracker.getInstance().track("st_fwsearch_open_click");
                },
                screenshot -> {
                    stateData.setValue(SuspendStates.CROP);
                    if (cropComponent != null) {
                        cropComponent.showGuide(screenshot);
                    } else {
                        showRestartToast();
                    }
                });
        cropComponent = new CropComponent(
                getBaseContext(),
                this,
                windowManager,
                v -> stateData.setValue(SuspendStates.NORMAL),
                rsp -> {
                    stateData.setValue(SuspendStates.SOLUTION);
                    if (solutionComponent != null) {
                        solutionComponent.showResult(rsp);
                    } else {
                        showRestartToast();
                    }
                }
        );
        solutionComponent = new SolutionComponent(
                getBaseContext(),
                this,
                windowManager,
                v -> {
                    // Collapsing the solution keeps the icon visible with a red dot.
                    // IconComponent.onIconClick then clears the dot and goes back to SOLUTION
                    // instead of taking a new screenshot.
                    stateData.setValue(SuspendStates.SOLUTION_RUNNING);
                    iconComponent.showRedDot();
                    EventTracker.getInstance().track("st_fwsearch_retract_click");
                },
                v -> {
                    stateData.setValue(SuspendStates.NORMAL);
                    EventTracker.getInstance().track("st_fwsearch_close_click");
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runningState.setValue(false);
    }

    /**
     * Before Android O, or without a NotificationManager, an empty Notification is posted.
     * Otherwise a low-importance channel is created first, because the builder needs the channel
     * id.
     */
    public final void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager == null) {
            startForeground(101, new Notification());
            return;
        }
        String channelId = "VALLENIX SOUTI";
        NotificationChannel channel = new NotificationChannel(channelId,
                "ACME SOUTI CHANNEL",
                NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(Color.BLUE);
        channel.setDescription("火星搜题");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        manager.createNotificationChannel(channel);

        Notification notification = new Notification.Builder(getApplicationContext(), channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.souti_suspend_app_logo)
                .setLargeIcon(ImageUtils.getBitmap(R.drawable.souti_suspend_app_logo))
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentTitle("浮窗搜题正在运行中")
                .setContentText("长按浮窗按钮即可快速关闭哦～")
                .setColor(Color.BLUE)
                .build();
        // The three-argument startForeground with a service type exists only from Q on, and here
        // it declares the media-projection type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(101, notification);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startSuspendMode() {
        runningState.setValue(true);
        // The observer is bound to the service's own lifecycle. It re-checks the overlay
        // permission on every change, because the permission can be revoked while the service
        // runs.
        stateData.observe(this, state -> {
            if (!PermissionUtils.isGrantedDrawOverlays()
                    || iconComponent == null
                    || cropComponent == null
                    || solutionComponent == null) {
                showRestartToast();
                return;
            }
            // Hiding all three first ensures at most one overlay is visible. For example, moving
            // from CROP to SOLUTION removes the crop view before the panel appears.
            iconComponent.hide();
            cropComponent.hide();
            solutionComponent.hide();
            switch (state) {
                case SOLUTION:
                    solutionComponent.show();
                    break;
                case NORMAL:
                case SOLUTION_RUNNING:
                    iconComponent.show();
                    break;
                case CROP:
                    cropComponent.show();
                    break;
                default:
                    showRestartToast();
                    break;
            }
        });
        // 6.0版本判断权限
        if (PermissionUtils.isGrantedDrawOverlays()) {
            stateData.setValue(SuspendStates.NORMAL);
        } else {
            ToastUtils.showShort("浮窗搜题启动失败，请重试～");
            stopSelf();
        }
    }

    /**
     * Returned from onBind and exposes no methods of its own.
     */
    public class LocalBinder extends Binder {

    }
}
