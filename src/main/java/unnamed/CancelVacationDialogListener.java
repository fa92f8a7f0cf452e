/*
 * Connects a confirm dialog to the vacation history list. Confirming asks the row's view holder to
 * cancel the given vacation, and dismissing does nothing.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationHistoryActivity;

/**
 * Confirm dialog of a history item: confirming cancels that vacation.
 */
public class CancelVacationDialogListener implements AlertDialog.AlertDialogListener {

    public final VacationHistoryActivity.VacationItemViewHolder viewHolder;

    public final FbActivity activity;

    public final TeacherVacation vacation;

    public CancelVacationDialogListener(VacationHistoryActivity.VacationItemViewHolder viewHolder, FbActivity activity,
            TeacherVacation vacation) {
        this.viewHolder = viewHolder;
        this.activity = activity;
        this.vacation = vacation;
    }

    @Override
    public void onPositive() {
        // The holder, screen and vacation stored at construction are passed together, so the
        // cancel request acts on the row that opened the dialog.
        VacationHistoryActivity.VacationItemViewHolder.requestCancel(viewHolder, activity, vacation);
    }

    @Override
    public void onNegative() {
    }
}
