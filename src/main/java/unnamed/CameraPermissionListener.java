/*
 * Forwards the camera permission result to the scan screen this listener was built for.
 */
package unnamed;

import com.vallenix.android.module.souti.search.search.scan.SoutiScanActivity;

/**
 * Hands the camera permission's result to the scan screen.
 */
public class CameraPermissionListener implements PermissionCallback {
    public final SoutiScanActivity activity;

    public CameraPermissionListener(SoutiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        // A grant and a refusal are both passed on, and the activity decides what follows.
        activity.onCameraPermissionResult(granted);
    }
}
