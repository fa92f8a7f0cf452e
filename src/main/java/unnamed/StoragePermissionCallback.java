package unnamed;

import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

/**
 * The storage permission result of the mp4 screen: records whether it was refused for good, then
 * hands the result to the screen.
 */
public class StoragePermissionCallback implements PermissionCallback {

    public final Mp4Activity activity;

    public StoragePermissionCallback(Mp4Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(List<PermissionItem> items, Map<String, PermissionState> states) {
        PermissionStatus.getInstance().setDenied(states.containsValue(PermissionState.NEVER_REQUEST));
        return false;
    }

    @Override
    public void onResult(boolean granted) {
        activity.checkStoragePermission(granted);
    }
}
