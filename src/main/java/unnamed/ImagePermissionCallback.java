/*
 * Bridges permission results to the image viewer's handler. The permission-state check is
 * delegated to PermissionCallbackDefaults with this object, while each final result is forwarded
 * to the handler as a boolean.
 */
package unnamed;

import com.vallenix.android.permission.PermissionState;
import com.vallenix.android.pickimage.ViewImagesFragment$PermissionHandler;

import java.util.List;
import java.util.Map;

public final class ImagePermissionCallback implements PermissionCallback {
    public final ViewImagesFragment$PermissionHandler handler;

    public ImagePermissionCallback(ViewImagesFragment$PermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onPermissionStates(List<PermissionItem> list, Map<String, PermissionState> map) {
        return PermissionCallbackDefaults.onPermissionStates(this, list, map);
    }

    @Override
    public final void onResult(boolean enable) {
        handler.onPermissionResult(enable);
    }
}
