/*
 * Builds a LifecycleTimer for an exercise from TimerParam and the sheet's time limit.
 * getCountDownDuration decides whether the timer counts down and from what value, and
 * getTimerDuration picks the starting elapsed seconds; both are converted to milliseconds in
 * createTimer. Every start goes through pauseGate, which may defer or refuse the real start.
 */
package com.vallenix.android.exercise.timer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.question.data.Exercise;

import java.util.concurrent.TimeUnit;

import unnamed.AnswerLookup;
import unnamed.ExerciseTimer;
import unnamed.PointProvider;
import unnamed.SheetTypes;

public class TimerCreator {

    @NonNull
    public final Exercise exercise;
    @NonNull
    public final TimerParam param;
    @NonNull
    public final AnswerLookup<PointProvider<Boolean>, Boolean> pauseGate;

    public TimerCreator(@NonNull final Exercise exercise, @NonNull final TimerParam param) {
        // PointProvider::get as the gate simply calls the start it is given, so by default start
        // is not gated.
        this(exercise, param, PointProvider::get);
    }

    public TimerCreator(@NonNull final Exercise exercise, @NonNull final TimerParam param,
                        @NonNull final AnswerLookup<PointProvider<Boolean>, Boolean> pauseGate) {
        this.exercise = exercise;
        this.param = param;
        this.pauseGate = pauseGate;
    }

    @MainThread
    public ExerciseTimer createTimer(Lifecycle lifecycle) {
        ExerciseTimer timer = new LifecycleTimer(
                TimeUnit.SECONDS.toMillis(getTimerDuration()),
                TimeUnit.SECONDS.toMillis(getCountDownDuration()),
                lifecycle
        ) {
            @Override
            public boolean start() {
                // super::start is LifecycleTimer.start, so when the gate runs it the observer is
                // registered again as well.
                return pauseGate.apply(super::start);
            }
        };
        // Whether pausing is allowed comes straight from the request params and defaults to true.
        timer.setPauseEnabled(param.enablePause);
        return timer;
    }

    public final long getTimerDuration() {
        long timerDuration = exercise.getElapsedTime();
        // A count-down timer takes the elapsed seconds from the params when they are given
        if (getCountDownDuration() > 0) {
            if (param.countDownElapsedSeconds > 0) {
                timerDuration = param.countDownElapsedSeconds;
            }
        }
        return timerDuration;
    }

    public final long getCountDownDuration() {
        // Checked in order: a positive elapsed value, a forced count-down (1), forced counting up
        // (-1), then a subjective sheet type; anything else counts up (0). With forceCountDown
        // left at 0, the sheet type decides.
        if (param.countDownElapsedSeconds > 0) {
            return exercise.sheet.time;
        }

        if (param.forceCountDown == TimerParam.TIMER_FORCE_COUNTDOWN) {
            return exercise.sheet.time;
        }
        if (param.forceCountDown == TimerParam.TIMER_FORCE_INC) {
            return 0;
        }
        if (SheetTypes.isSubjectiveType(exercise.getSheet().getType())) {
            return exercise.sheet.time;
        }
        return 0;
    }
}
