package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.ExerciseTimerController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The exercise screen's timer rules (QuestionActivity's session policy): a timed exercise counts
 * down what is left of the sheet's time, an untimed one counts up from the time already spent,
 * and the routed timer mode and countdown override both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseTimerRuleTest {

    static Exercise exercise(int sheetSeconds) {
        Exercise exercise = new Exercise();
        exercise.sheet = new Sheet();
        exercise.sheet.time = sheetSeconds;
        return exercise;
    }

    static int shownAfter(IExerciseTimer timer, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return timer.getTickFlow().getValue();
    }

    @Test
    public void timedCountsDownWhatIsLeftAndUntimedCountsUp() {
        ExerciseTimerController policy = new ExerciseTimerController();
        policy.configure(0, 0, true, false, null);
        // a 600 s sheet with 120 s already spent
        IExerciseTimer countdown = policy.startTimer(null, exercise(600), 120, true);
        assertEquals(480, (int) countdown.getTickFlow().getValue());
        assertEquals(477, shownAfter(countdown, 3));
        countdown.stop();

        IExerciseTimer countUp = policy.startTimer(null, exercise(600), 120, false);
        assertEquals(120, (int) countUp.getTickFlow().getValue());
        assertEquals(123, shownAfter(countUp, 3));
        countUp.stop();
    }

    @Test
    public void routedModeAndCountdownOverrideTheSheet() {
        ExerciseTimerController policy = new ExerciseTimerController();
        // forceCountDown 1 makes even an untimed sheet count down; the routed 300 s replaces the
        // time spent
        policy.configure(1, 300, true, false, null);
        IExerciseTimer forced = policy.startTimer(null, exercise(600), 120, false);
        assertEquals(300, (int) forced.getTickFlow().getValue());
        forced.stop();

        // forceCountDown -1 keeps a timed sheet counting up
        policy.configure(-1, 0, true, false, null);
        IExerciseTimer untimed = policy.startTimer(null, exercise(600), 120, true);
        assertEquals(120, (int) untimed.getTickFlow().getValue());
        untimed.stop();
    }
}
