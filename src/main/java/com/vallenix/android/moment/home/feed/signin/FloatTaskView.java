/*
 * Shows a card for a finished task with its coin reward and two ways to hide it. bindTask sets the
 * title from the task type, fetches the reward amount to display, and wires the finish button,
 * which claims the reward and then shows a reward dialog, and the close button, which only hides
 * the card. The binding exists only after init runs, so bindTask must come after it. The ready and
 * dismissed flags record how far that flow has gone, and the host can read them through the two
 * getters.
 */
package com.vallenix.android.moment.home.feed.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentSignInTaskViewBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.SignInApi;
import unnamed.TaskRewardDialog;

public class FloatTaskView extends FbLinearLayout {
    public MomentSignInTaskViewBinding binding;
    /**
     * Set to true at the end of bindTask, after every listener is attached; it never goes back to
     * false.
     */
    public boolean ready;
    /**
     * Set to true when either button hides the card, but after a finish tap only once the server
     * confirms the claim.
     */
    public boolean dismissed = false;

    public FloatTaskView(Context context) {
        super(context);
    }

    public FloatTaskView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FloatTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable AttributeSet attr) {
        super.init(context, inflater, attr);
        // Attaching to this view with true puts the inflated layout inside it, so the layout's
        // root needs no separate addView.
        binding = MomentSignInTaskViewBinding.inflate(inflater, this, true);
    }

    public void bindTask(FbActivity activity, int taskType) {
        String title = "";
        // Only types 1 and 2 have a title; any other type shows an empty title.
        if (taskType == 1) {
            title = "阅读文章任务完成，";
        } else if (taskType == 2) {
            title = "看经验帖任务完成，";
        }
        binding.title.setText(title);

        // The coin text stays at its layout default until this request succeeds; for example, a
        // reward of 20 becomes "+20".
        SignInApi.getInstance().getTaskReward(taskType).subscribe(new BaseRspObserver<Integer>(activity) {
            @Override
            public void onSuccess(@NonNull Integer num) {
                binding.coin.setText(String.format("+%d", num));
            }
        });

        binding.finish.setOnClickListener(
                (View v) -> {
                    // The card stays visible if the claim request fails, so the user can tap
                    // finish again.
                    SignInApi.getInstance().receiveTaskReward(taskType).subscribe(new BaseRspObserver<Boolean>(activity) {
                        @Override
                        public void onSuccess(@NonNull Boolean aBoolean) {
                            TaskRewardDialog dialog = new TaskRewardDialog(activity, taskType);
                            dialog.show();
                            setVisibility(GONE);
                            dismissed = true;
                        }
                    });
                }
        );
        binding.close.setOnClickListener(
                (View v) -> {
                    setVisibility(GONE);
                    dismissed = true;
                }
        );

        // Only reached after bindTask has set the title, started the reward request and attached
        // both listeners.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
