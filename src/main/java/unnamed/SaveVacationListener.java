/*
 * Answers a confirm dialog's buttons: positive passes the held vacation settings screen to its
 * static requestSubmit, and negative does nothing.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.im.vacation.VacationSettingActivity;

/**
 * Confirm dialog of the vacation form: confirming submits the vacation.
 */
public class SaveVacationListener implements AlertDialog.AlertDialogListener {

    public final VacationSettingActivity activity;

    /**
     * Holds the screen so that the argument-less dialog callback can reach it later.
     */
    public SaveVacationListener(VacationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        VacationSettingActivity.requestSubmit(activity);
    }

    @Override
    public void onNegative() {
    }
}
