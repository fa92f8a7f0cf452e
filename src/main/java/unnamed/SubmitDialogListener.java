package unnamed;

import com.vallenix.android.gwy.question.scan.SubmitExerciseActivity;

/**
 * Confirm listener of the answer card's "submit with unanswered questions" dialog: confirming
 * submits the answers as they are.
 */
public class SubmitDialogListener implements MessageDialog.Listener {

    public final SubmitExerciseActivity activity;

    public SubmitDialogListener(SubmitExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ClickLogger.getInstance().logClick(activity.getSelf(), "fb_sheet_submit");
        activity.submitAnswers();
    }
}
