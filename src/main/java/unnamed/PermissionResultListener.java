package unnamed;

import java.util.List;

/**
 * Outcome of one runtime-permission request sent by PermissionManager.
 */
public interface PermissionResultListener {
    void onGranted(List<String> grantedPermissions, boolean isEvenOne);

    void onDenied(List<String> deniedPermissions, boolean doNotAskAgain);
}
