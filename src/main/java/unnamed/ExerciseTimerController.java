/*
 * Chooses between a countdown timer and a count-up timer for an exercise and sets its starting
 * value. It can also show two dialogs: an exit confirmation, and a notice before the countdown
 * starts for listed sheet types. configure stores the mode, stored countdown, flags and bizType.
 * startTimer asks isTimedMode which timer to build and sets its remaining time, sometimes only
 * after the user confirms. confirmExit reads exitConfirmEnabled, which the notice's cancel button
 * clears.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.question.common.logic.IExerciseTimer;

public class ExerciseTimerController {

    /**
     * Sheet types for which a countdown with a negative countdownTime shows the start notice
     * first. isSpecialSheet compares the sheet's type to each entry in order.
     */
    public static final int[] SPECIAL_SHEET_TYPES = new int[]{
            91, 92, 122, 123, 124, 125, 126, 127, 128, 129, 140, 141, 142, 143, 144, 145, 146,
            147, 148, 149
    };

    public int timerMode;
    public int countdownTime;
    public boolean timerEnabled = true;
    public boolean exitConfirmEnabled;
    public String bizType;


    public static boolean isSpecialSheet(Sheet sheet) {
        for (int i = 0; i < SPECIAL_SHEET_TYPES.length; i++) {
            if (SPECIAL_SHEET_TYPES[i] == sheet.getType()) {
                return true;
            }
        }
        return false;
    }

    public void setExitConfirmEnabled(boolean exitConfirmEnabled) {
        this.exitConfirmEnabled = !exitConfirmEnabled;
    }

    public void configure(int timerMode, int countdownTime, boolean timerEnabled, boolean exitConfirmEnabled, String bizType) {
        this.timerMode = timerMode;
        this.countdownTime = countdownTime;
        this.timerEnabled = timerEnabled;
        this.exitConfirmEnabled = exitConfirmEnabled;
        this.bizType = bizType;
    }

    public final int getCountdownTime() {
        return countdownTime;
    }

    /**
     * Returns true when the dialog was shown and the caller should hold the exit. confirmTask runs
     * only if the user confirms. Returns false when confirmation is off or ignoreExitConfirm is
     * set, so the caller can exit at once.
     */
    public boolean confirmExit(@NonNull BaseActivity activity, boolean ignoreExitConfirm, @NonNull Runnable confirmTask) {
        if (exitConfirmEnabled && !ignoreExitConfirm) {
            String text = "挑战过程中不可中途退出，否则将自动收卷";
            // A bizType of "22" switches the message to the answering wording. Every other value,
            // including null, keeps the challenge wording.
            if (TextUtils.equals(bizType, String.valueOf(22))) {
                text = "答题过程中不可中途退出，否则将自动收卷";
            }
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage(text);
            builder.setConfirmText("确认退出");
            builder.setCancelText("继续做题");
            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    confirmTask.run();
                }
            });
            builder.build().show();
            return true;
        }
        return false;
    }

    public IExerciseTimer startTimer(BaseActivity activity, Exercise exercise, final int solvedTime, final boolean isTimedMode) {
        IExerciseTimer timer;
        if (isTimedMode(isTimedMode)) {
            timer = new CountdownTimer(isTimerEnabled());
        } else {
            timer = new CountUpTimer();
        }
        int totalTime = exercise.sheet.time;
        // Count-up timers use solvedTime as the starting value and skip the notice logic entirely.
        if (!isTimedMode(isTimedMode)) {
            timer.setRemaining(solvedTime);
            return timer;
        }
        final IExerciseTimer finalTimer = timer;
        // Remaining time is the sheet time minus countdownTime when countdownTime is positive,
        // otherwise minus solvedTime. For example, with sheet time 600 and solvedTime 120: a
        // countdownTime of 0 gives 480, and a countdownTime of 200 gives 400.
        Runnable runnable = () -> finalTimer.setRemaining(totalTime - (getCountdownTime() > 0 ? getCountdownTime() : solvedTime));
        // In this branch the timer is returned before its remaining time is set. The remaining
        // time is applied only when the user presses confirm.
        if (countdownTime < 0 && isSpecialSheet(exercise.getSheet())) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("倒计时结束后会自动收卷，请注意作答时间。");
            builder.setTitle("限时练习");
            builder.setCancelText("稍后开始");
            builder.setConfirmText("现在开始");
            builder.setCancelable(false);
            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    runnable.run();
                }

                @Override
                public void onCancel() {
                    // Clears exitConfirmEnabled before finishing the activity, so any later
                    // confirmExit call returns false instead of prompting.
                    exitConfirmEnabled = false;
                    activity.finish();
                }
            });
            builder.build().show();
            // A sheet time of zero or less is only logged; the dialog and timer still go ahead.
            if (totalTime <= 0) {
                AppLog.logger.warn(GlobalConfig.tag, "QuestionActivity countdown totalTime:" + totalTime);
            }
            return timer;
        } else {
            runnable.run();
        }
        return timer;
    }

    /**
     * A timerMode of 1 forces a countdown and -1 forces count-up. Any other value uses the
     * caller's flag.
     */
    public boolean isTimedMode(boolean isTimedMode) {
        int i = timerMode;
        if (1 == i) {
            return true;
        }
        if (-1 == i) {
            return false;
        }
        return isTimedMode;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

}
