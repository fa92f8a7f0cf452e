package com.vallenix.android.question.common.logic;

import unnamed.ValueLiveData;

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

    /** Sets the seconds already spent, e.g. after the time was counted on another screen. */
    default void reset(int elapsedSeconds) {
        setTotal(elapsedSeconds);
    }

    int getElapsedSeconds();

    /** The seconds spent on the current question since this was last asked. */
    int getCurrentQuestionTime();

    State getState();

    ValueLiveData<Integer> getTickFlow();

    void setRemaining(int value);

    enum State {
        IDLE,
        RUNNING,
        PAUSE
    }
}
