package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.souti.search.search.scan.SoutiCropActivity;

/**
 * The storage permission's explanation dialog on the crop screen: asking again requests the
 * permission once more, leaving closes the screen.
 */
public class RationaleDialogListener implements AlertDialog.AlertDialogListener {
    public final SoutiCropActivity activity;

    public RationaleDialogListener(SoutiCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        SoutiCropActivity.requestStoragePermissionFor(activity);
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
