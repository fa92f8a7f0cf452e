/*
 * Builds the task-finished dialog from its binding in onCreate and wires two buttons. Close
 * dismisses the dialog. Draw sends a claim for the task type, and on success replaces this dialog
 * with a coin dialog showing the count returned.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentSignInTaskFinishDialogBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

/**
 * Shown when a sign-in task is finished: drawing the coins claims the task's award and shows what
 * it won; the close button only closes.
 */
public class TaskRewardDialog extends BaseDialog {

    public final FbActivity activity;
    public final int taskType;
    public MomentSignInTaskFinishDialogBinding binding;

    public TaskRewardDialog(@NonNull FbActivity activity, int taskType) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.taskType = taskType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only from onCreate on, so binding stays null until the dialog is first
        // created.
        binding = MomentSignInTaskFinishDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText("任务完成");
        binding.close.setOnClickListener(v -> dismiss());
        binding.drawCoin.setOnClickListener(v ->
                SignInApi.getInstance().claimTaskAward(taskType).subscribe(new BaseRspObserver<Integer>(activity) {
                    @Override
                    public void onSuccess(@NonNull Integer coins) {
                        // Dismissed before the coin dialog opens, so the two never show together;
                        // if the claim fails, onSuccess never runs and this dialog stays open.
                        dismiss();
                        new SignInCoinDialog(activity, coins).show();
                    }
                }));
    }
}
