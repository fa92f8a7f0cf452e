/*
 * Starts and stops the floating search service. enable first checks the overlay permission; if it
 * is missing, enable opens the overlay settings page and stops. Otherwise it asks for screen
 * capture and, on success, starts the service with the capture result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.souti.suspend.souti.SoutiSuspendService;

/**
 * Turns the floating search window on and off. On needs two grants: drawing over other apps
 * (asked in the system settings) and capturing the screen (asked each time); then the service
 * starts with the capture grant.
 */
public class SuspendPermissionHelper {

    public static boolean canDrawOverlays(Context context) {
        // Before Android 6.0 (API 23) there is no runtime overlay permission, so it counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void enable(Fragment fragment) {
        Context context = fragment.requireContext();
        if (!canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            // Nothing waits for the settings page; the user must call enable again after granting.
            fragment.startActivity(intent);
            ToastUtils.show("请允许显示在其他应用上层，然后再次开启浮窗搜题");
            return;
        }
        MediaProjectionManager manager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        ResultLauncher.with(fragment).startForResult(manager.createScreenCaptureIntent(), result -> {
            // A cancelled dialog or a missing data intent means no capture grant, so the service
            // is not started.
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                ToastUtils.show("未获得截屏权限，浮窗搜题未开启");
                return;
            }
            Intent start = SoutiSuspendService.createStartIntent(context, result.getData());
            // From Android 8.0 (API 26) on, a background start must go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(start);
            } else {
                context.startService(start);
            }
        });
    }

    public static void disable(Fragment fragment) {
        Context context = fragment.requireContext();
        context.stopService(new Intent(context, SoutiSuspendService.class));
    }
}
