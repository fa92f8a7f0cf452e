package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.vallenix.android.permission.PermissionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * After a run, tells the user to open the app's settings for permissions the system no longer
 * asks for.
 */
public class RationaleDialogs {
    public interface OnResult {
        /**
         * @param denied permissions still not granted when the dialog closes; empty when none
         */
        void onResult(List<String> denied);
    }

    /**
     * @return true when a dialog is shown; its result then comes through {@code onResult}
     */
    public static boolean show(Activity activity, List<PermissionItem> items,
            Map<String, PermissionState> states, OnResult onResult) {
        List<String> neverRequest = new ArrayList<>();
        for (PermissionItem item : items) {
            if (!PermissionUtils.isNotEmpty(item.getPermissions())) {
                continue;
            }
            for (String permission : item.getPermissions()) {
                if (states.get(permission) == PermissionState.NEVER_REQUEST && !neverRequest.contains(permission)) {
                    neverRequest.add(permission);
                }
            }
        }
        if (neverRequest.isEmpty() || !PermissionUtils.isActivityAlive(activity)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("所需权限已被拒绝，请到设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> onResult.onResult(stillDenied(activity, neverRequest)))
                .show();
        return true;
    }

    private static List<String> stillDenied(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionManager.isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
