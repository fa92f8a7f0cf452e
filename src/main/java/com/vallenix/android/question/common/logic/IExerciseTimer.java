package com.vallenix.android.question.common.logic;

import unnamed.uv;

/**
 * Exercise timer counting elapsed seconds, with a tick stream for display.
 */
public interface IExerciseTimer {

    void resume();

    void pause();

    void stop();

    /**
     * Argument is elapsed seconds despite the method name.
     */
    void setTotal(int elapsedSeconds);

    int getElapsedSeconds();

    State getState();

    uv<Integer> getTickFlow();

    void setRemaining(int value);

    enum State {
        IDLE,
        RUNNING,
        PAUSE
    }
}
