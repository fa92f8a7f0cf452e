/*
 * Wires the subjective exercise action bar to its pagers, scratchpad, popup, download, submit and
 * countdown timer. bindActionBar installs the menu and click handlers, reports page changes to the
 * answer submitter, and then hands off to runWithCountdown, which may first ask the user to
 * confirm a timed sheet. Once the timer starts, its LiveData drives the timer label until it
 * finishes; at that point the current page's answer is reported and time-up is signalled.
 */
package com.vallenix.android.exercise.sujective;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AnswerSubmitter;
import unnamed.Cancelable;
import unnamed.ClickWrapper;
import unnamed.ConfirmDialog;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.ExerciseActionBarUi;
import unnamed.ExerciseMorePopup;
import unnamed.ExerciseTimer;
import unnamed.ExerciseTimerController;
import unnamed.LifecycleListener;
import unnamed.PageIndicatorBinder;
import unnamed.ScratchController;

public class SubjectExerciseActionBarUI implements ExerciseActionBarUi {

    public final BaseActivity activity;
    public final String pagePrefix;
    public final List<Material> materials;
    public final List<Solution> solutions;
    public final TimerParam timerParam;
    public final ExerciseTimer timer;
    public final AnswerSubmitter answerController;
    public final Exercise exercise;
    public final ScratchController scratchHelper;
    public final Cancelable downloader;
    public final ClickWrapper clickWrapper;

    public SubjectExerciseActionBarUI(String pagePrefix, Exercise exercise, List<Material> materials, List<Solution> solutions,
                                      TimerParam timerParam, ExerciseTimer timer, AnswerSubmitter answerController,
                                      Cancelable downloader, ClickWrapper clickWrapper, ScratchController scratchHelper,
                                      BaseActivity activity) {
        this.pagePrefix = pagePrefix;
        this.timerParam = timerParam;
        this.timer = timer;
        this.answerController = answerController;
        this.exercise = exercise;
        this.scratchHelper = scratchHelper;
        this.clickWrapper = clickWrapper;
        this.activity = activity;
        this.materials = materials;
        this.downloader = downloader;
        this.solutions = solutions;
    }

    public void bindActionBar(ExerciseBar actionBar, ViewPager materialPager, ViewPager solutionPager) {
        actionBar.setMenu(R.menu.subjective_exercise_bar);
        // 草稿
        scratchHelper.bindToBar(actionBar, (it) -> {
            if (materialPager.isShown()) {
                it.show(activity, materialPager, String.format("%s_material_%s_%s", pagePrefix, exercise.getId(), materials.get(materialPager.getCurrentItem())));
            } else if (solutionPager.isShown()) {
                Solution solution = solutions.get(solutionPager.getCurrentItem());
                it.show(activity, solutionPager, String.format("%s_question_%s_%s", pagePrefix, exercise.getId(), solution.getId()));
            }
        });
        // 更多
        actionBar.setItemClickListener(R.id.question_bar_more, view -> {
            final int offset = DensityUtils.dp2px(6);
            new ExerciseMorePopup.SimpleBuilder().build(activity).showAsDropDown(view, 0, offset);
        });
        // 下载
        actionBar.setItemVisible(R.id.question_bar_download, this.downloader.isCancelled());
        actionBar.setItemClickListener(R.id.question_bar_download, clickWrapper.wrap((v) -> {
            downloader.cancel();
        }));
        actionBar.setItemClickListener(R.id.question_bar_submit, clickWrapper.wrap((v) -> {
            answerController.onSubmit();
        }));
        // 分页
        new PageIndicatorBinder((oldIndex, newIndex) -> answerController.onAnswerChanged(newIndex)).attach(solutionPager, false);

        // start and pause timer
        answerController.onBackPressed();
        // The pause observer is added inside the countdown action, so it exists only once the
        // timer has started; if the user declines the timed dialog, the activity finishes without
        // it.
        runWithCountdown(actionBar, () -> {
            activity.getLifecycle().addObserver(new LifecycleListener() {
                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    answerController.onAnswerChanged(solutionPager.getCurrentItem());
                }
            });
        }, solutionPager);
    }

    /**
     * Starts the timer and then runs action, either at once or after the user confirms the
     * timed-sheet dialog.
     */
    public final void runWithCountdown(ExerciseBar actionBar, @NonNull Runnable action, ViewPager solutionPager) {
        Runnable runnable = () -> {
            // With the activity as lifecycle owner, updates stop when it is destroyed. Each tick
            // either ends the exercise or updates the label, and milliseconds are truncated to
            // whole seconds, so 90,500 ms shows as 90 seconds.
            timer.getTimeData().observe(activity, millisUntilFinished -> {
                if (timer.isFinished()) {
                    timer.stop();
                    // The current page is passed to onAnswerChanged before onTimeUp, so that
                    // page's answer is reported ahead of the time-up handling.
                    answerController.onAnswerChanged(solutionPager.getCurrentItem());
                    answerController.onTimeUp();
                } else {
                    actionBar.setTimerVisible(true);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    actionBar.setTimerText(DateUtils.formatSeconds(seconds));
                }
            });
            timer.start();
            action.run();
        };
        // The dialog appears only for a special sheet with a positive countdown and a negative
        // countDownElapsedSeconds, such as -1; an elapsed value of 0 or more starts the timer
        // straight away.
        if (timer.getCountdownTime() > 0 && timerParam.countDownElapsedSeconds < 0 && ExerciseTimerController.isSpecialSheet(exercise.getSheet())) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setDialogManager(activity.getDialogManager());
            builder.setMessage("倒计时结束后会自动收卷，请注意作答时间。");
            builder.setTitle("限时练习");
            builder.setNegativeText("稍后开始");
            builder.setPositiveText("现在开始");
            builder.setCancelable(false);
            builder.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onNegativeClick() {
                    // Declining closes the activity without ever starting the timer.
                    activity.finish();
                }

                @Override
                public void onPositiveClick() {
                    runnable.run();
                }
            });
            builder.build().show();
        } else {
            runnable.run();
        }
    }


}
