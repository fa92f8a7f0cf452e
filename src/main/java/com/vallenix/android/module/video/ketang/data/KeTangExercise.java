package com.vallenix.android.module.video.ketang.data;

import com.vallenix.android.common.data.BaseData;

/** An in-class exercise of an episode, as the episode API returns it. */
public class KeTangExercise extends BaseData {
    /** The question bank (tiku prefix) the exercise was made in. */
    public String tikuPrefix;
    /** The exercise's id in that question bank. */
    public long tikuExerciseId;
    /** Whether the user has already handed the exercise in. */
    public boolean finished;

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getTikuExerciseId() {
        return tikuExerciseId;
    }

    public boolean isFinished() {
        return finished;
    }
}
