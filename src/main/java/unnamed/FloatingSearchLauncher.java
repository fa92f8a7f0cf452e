/*
 * Starts and stops the floating search service. Starting does nothing if the service is already
 * running. When PermissionUtils.s() holds, it asks for screen-capture consent and starts the
 * service with the returned data. Otherwise it shows a dialog leading to the app's
 * overlay-permission settings and retries the whole start once that screen returns. Stopping
 * builds the service intent with no capture data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.suspend.souti.SoutiSuspendService;

/**
 * 悬浮搜题。
 */
public class FloatingSearchLauncher {
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void startSearchService(FbFragment fragment) {
        // This early return stops a repeat call from asking for capture consent again while the
        // service is up.
        if (SoutiSuspendService.isRunning()) {
            return;
        }
        FbActivity activity = fragment.getFbActivity();
        if (PermissionUtils.s()) {
            MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            fragment.getResultLauncher().launch(projectionManager.createScreenCaptureIntent(), result -> {
                // Only non-empty result data starts the service and records st_open_fwsearch;
                // anything else just shows a toast and starts nothing.
                if (StringUtils.isNotEmpty(result.getData())) {
                    activity.startService(SoutiSuspendService.createStartIntent(activity, result.getData()));
                    EventTracker.getInstance().trackEvent("st_open_fwsearch");
                } else {
                    ToastUtils.showShort("权限异常，开启后即可高效搜题～");
                }
            });
        } else {
            // 没有浮窗权限时先引导到系统设置，返回后重新尝试
            MessageDialog.MessageDialogFactory.create(activity, activity.getDialogManager(), null, "您尚未开启应用的浮窗权限\n" +
                    "开启后即可高效搜题", "立即设置", "暂不设置", true, new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    // The package: URI points the overlay settings screen at this app.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + AppContext.get().getPackageName()));
                    // When no activity can handle the intent, launching it would throw, so a toast
                    // tells the user to open the setting by hand.
                    if (!IntentUtils2.isIntentAvailable(intent)) {
                        ToastUtils.showShort("请在系统设置里面打开浮窗权限");
                        return;
                    }
                    fragment.getResultLauncher().launch(intent, result -> {
                        if (!PermissionUtils.s()) {
                            ToastUtils.showShort("您尚未开启应用的浮窗权限\n" +
                                    "开启后即可高效搜题～");
                        }
                        // The retry runs whether or not permission was granted. If
                        // PermissionUtils.s() is still false, the dialog appears again.
                        startSearchService(fragment);
                    });
                }
            }).show();
        }
    }

    public static void stopSearchService(FbFragment fragment) {
        // The intent carries no capture data; stopService only needs it to identify the service.
        fragment.getFbActivity().stopService(SoutiSuspendService.createStartIntent(fragment.getContext(), null));
    }
}
