package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.kaoyan.reciteword.report.test.TestReportActivity;

/**
 * The restart dialog of a finished word test: on confirm the book's test data is reset and, once
 * the server agrees, the test starts again in place of the report.
 */
public class RestartListener implements AlertDialog.AlertDialogListener {

    private final TestReportActivity activity;

    public RestartListener(TestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.requestReset(success -> {
            if (Boolean.TRUE.equals(success)) {
                ReciteNavigator.toTest(activity, activity.tiCourse, activity.bookId, activity.type);
                activity.finish();
            } else {
                ToastUtils.show("网络错误");
            }
        });
    }

    @Override
    public void onNegative() {
    }
}
