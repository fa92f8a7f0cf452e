package unnamed;

import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

/**
 * Result of a PermissionRequester run: true when no permission was denied.
 */
public interface PermissionCallback {
    void onResult(boolean granted);

    /**
     * Returning true handles the collected states here and skips the go-to-settings dialog.
     */
    default boolean intercept(List<PermissionItem> items, Map<String, PermissionState> states) {
        return false;
    }
}
