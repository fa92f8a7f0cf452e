package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.souti.search.search.scan.SoutiScanActivity;

/**
 * The camera permission's explanation dialog on the scan screen: asking again requests the
 * permission once more, leaving closes the screen.
 */
public class CameraRationaleListener implements AlertDialog.AlertDialogListener {
    public final SoutiScanActivity activity;

    public CameraRationaleListener(SoutiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        SoutiScanActivity.requestCameraPermissionFor(activity);
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
