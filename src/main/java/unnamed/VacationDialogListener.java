/*
 * A dialog button listener tied to one VacationSettingActivity. Confirm submits through the
 * activity's static callSubmitVacation; the cancel and dismiss callbacks pass this listener to
 * static helper methods.
 */
package unnamed;

import com.vallenix.android.im.vacation.VacationSettingActivity;

public class VacationDialogListener implements MessageDialog.ButtonListener {
    private final VacationSettingActivity activity;

    public VacationDialogListener(VacationSettingActivity vacationSettingActivity) {
        this.activity = vacationSettingActivity;
    }

    @Override
    public void onConfirm() {
        // The activity is passed as an argument because the submit entry point is static.
        VacationSettingActivity.callSubmitVacation(this.activity);
    }

    @Override
    public void onCancel2() {
        DialogShowHelper.onCancel2(this);
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogCallbacks.onDismiss(this);
    }
}
