/*
 * Request body for submitting an exercise: the exercise id and an elapsed time, which
 * submitExercise in the activity passes as 0.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import com.vallenix.android.common.data.BaseData;

public class ExerciseSubmitInfo extends BaseData {

    public long exerciseId;
    public long elapsedTime;

    public ExerciseSubmitInfo(long exerciseId, long elapsedTime) {
        this.exerciseId = exerciseId;
        this.elapsedTime = elapsedTime;
    }
}
