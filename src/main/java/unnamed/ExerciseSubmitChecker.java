/*
 * Decides whether an exercise may still be submitted, as an RxSingle that emits true only for a
 * non-null exercise that is not yet submitted. A null exercise dismisses the dialog, shows a
 * load-failure toast, passes -1 and 0 to the IndexListener and emits false. An already submitted
 * exercise also emits false; in that case, on the UI thread, any open dialog is replaced by a
 * message dialog whose listener is a ReportClickListener built around this checker.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.R;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class ExerciseSubmitChecker implements ExerciseSubmitListener {
    public final BaseActivity activity;
    public final DialogManager dialogManager;
    public final IndexListener indexListener;
    public final ExerciseNavigator navigator;

    public ExerciseSubmitChecker(BaseActivity activity, DialogManager dialogManager,
                                 IndexListener indexListener, ExerciseNavigator navigator) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.indexListener = indexListener;
        this.navigator = navigator;
    }

    /**
     * These static accessors expose the checker's collaborators to code that holds only the
     * checker instance.
     */
    public static BaseActivity getActivity(ExerciseSubmitChecker checker) {
        return checker.activity;
    }

    public static ExerciseNavigator getNavigator(ExerciseSubmitChecker checker) {
        return checker.navigator;
    }

    public static IndexListener getIndexListener(ExerciseSubmitChecker checker) {
        return checker.indexListener;
    }

    @Override
    public RxSingle<Boolean> check(final Exercise exercise) {
        return RxSingle.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                if (exercise == null) {
                    dialogManager.dismiss();
                    ToastUtils.showShort(activity.getString(R.string.tip_load_failed_server_error));
                    indexListener.onIndexChanged(-1, 0);
                    emitter.onSuccess(false);
                    return;
                }
                if (!exercise.isSubmitted()) {
                    emitter.onSuccess(true);
                    return;
                }
                // Only the dialog work is posted to the UI thread; false is emitted straight after
                // posting, without waiting for the dialog to show or be answered.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogManager.dismiss();
                        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
                        builder.setManager(dialogManager);
                        builder.setMessage("试卷已提交，查看报告");
                        MessageDialog.Listener listener = new ReportClickListener(ExerciseSubmitChecker.this);
                        builder.setListener(listener);
                        MessageDialog dialog = builder.build();
                        dialog.show();
                    }
                });

                emitter.onSuccess(false);
            }
        });
    }
}
