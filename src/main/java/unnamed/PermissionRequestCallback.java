/*
 * Passes a permission request's outcome to the Mp4Activity it holds: the granted flag goes to the
 * activity's storage-permission check.
 */
package unnamed;

import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

public final class PermissionRequestCallback implements PermissionCallback {
    public final Mp4Activity activity;

    public PermissionRequestCallback(Mp4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean z) {
        activity.checkStoragePermission(z);
    }

    @Override
    public boolean intercept(List<PermissionItem> list, Map<String, PermissionState> map) {
        // Interception is left to DefaultMatcher, given this callback, the requested items and a
        // string-keyed state map.
        return DefaultMatcher.matches(this, list, map);
    }
}
