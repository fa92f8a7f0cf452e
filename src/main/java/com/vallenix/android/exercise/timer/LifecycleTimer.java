/*
 * Exercise timer that pauses, resumes and stops with an Android Lifecycle. It registers as an
 * observer when built and again on every start; ON_PAUSE, ON_RESUME and ON_DESTROY call pause,
 * resume and stop, and stop unregisters before stopping the timer.
 */
package com.vallenix.android.exercise.timer;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.ExerciseTimer;

public class LifecycleTimer extends ExerciseTimer implements LifecycleObserver {

    public final Lifecycle lifecycle;

    @MainThread
    public LifecycleTimer(final long timerDuration, final long countDownDuration,
                          final Lifecycle lifecycle) {
        // Both durations are in the unit ExerciseTimer expects; TimerCreator passes milliseconds.
        super(timerDuration, countDownDuration);
        this.lifecycle = lifecycle;
        // Registering here binds pause and resume to the lifecycle even before start is called.
        lifecycle.addObserver(this);
    }

    // stop() unregisters from the lifecycle, so a new start registers again
    @MainThread
    @Override
    public boolean start() {
        boolean result = super.start();
        lifecycle.addObserver(this);
        return result;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void pause() {
        super.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void resume() {
        super.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public boolean stop() {
        // The observer is removed first so that no further lifecycle events reach a stopped timer.
        lifecycle.removeObserver(this);
        return super.stop();
    }
}
