package com.vallenix.android.exercise.timer;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;

import unnamed.ExerciseTimer;
import unnamed.nv;
import unnamed.wv;

/**
 * Timer bound to a lifecycle: it pauses and resumes with the owner and stops on destroy.
 */
public class LifecycleTimer extends ExerciseTimer implements nv {

    public final Lifecycle lifecycle;

    @MainThread
    public LifecycleTimer(final long timerDuration, final long countDownDuration,
                          final Lifecycle lifecycle) {
        super(timerDuration, countDownDuration);
        this.lifecycle = lifecycle;
        // Registered on creation so lifecycle events reach the timer even before start.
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

    @wv(Lifecycle.Event.ON_PAUSE)
    @Override
    public void pause() {
        super.pause();
    }

    @wv(Lifecycle.Event.ON_RESUME)
    @Override
    public void resume() {
        super.resume();
    }

    @wv(Lifecycle.Event.ON_DESTROY)
    @Override
    public boolean stop() {
        // Unregistered before stopping so no later lifecycle event reaches a stopped timer.
        lifecycle.removeObserver(this);
        return super.stop();
    }
}
