/*
 * Adapts a PermissionCallback result for the smart pen: onResult passes the granted flag, together
 * with the callback given at construction, on to PenEnv.checkPermissions.
 */
package unnamed;

import com.vallenix.android.smartpen.manager.PenEnv;

/**
 * Hands the smart pen's permission result to PenEnv.checkPermissions.
 */
public class PermissionResultCallback implements PermissionCallback {
    public final PenEnv penEnv;
    public final Callback<Boolean> callback;

    public PermissionResultCallback(PenEnv penEnv, Callback<Boolean> callback) {
        this.penEnv = penEnv;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean granted) {
        penEnv.checkPermissions(callback, granted);
    }
}
