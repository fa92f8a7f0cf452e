package com.vallenix.android.common.data;

/** A report of one exercise, as the report screens ask it. */
public interface IExerciseReport {
    long getExerciseId();

    int getQuestionCount();

    int getCorrectCount();
}
