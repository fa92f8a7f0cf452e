/*
 * Chooses and remembers which question a solution browser opens on. getInitIndex uses the explicit
 * start index when it is zero or more; otherwise it reads the position that saveIndex last stored
 * under a key built from course, exercise and the error-only flag, so full and error-only browsing
 * of one exercise keep separate positions.
 */
package com.vallenix.android.exercise.objective.solution;

import com.vallenix.android.exercise.objective.IndexManager;

import java.util.List;

import unnamed.BooleanPreferenceStore;
import unnamed.ExerciseKeyUtils;

public class ExerciseSolutionIndexManager implements IndexManager {

    public static final long serialVersionUID = -8455925361488673518L;

    public final String tiCourse;
    public final long exerciseId;
    public final boolean onlyError;
    public final int initIndex;

    public ExerciseSolutionIndexManager(String tiCourse, long exerciseId, boolean onlyError, int initIndex) {
        this.tiCourse = tiCourse;
        this.exerciseId = exerciseId;
        this.onlyError = onlyError;
        this.initIndex = initIndex;
    }

    @Override
    public int getInitIndex(List<Long> questionIds) {
        int index = initIndex;
        if (index < 0) {
            // No explicit index given: restore the last saved position
            index = BooleanPreferenceStore.getInt(
                    "module_gwy_question", ExerciseKeyUtils.browseSolutionKey(tiCourse, exerciseId, onlyError), 0);
            // A stale saved index beyond the current list is pulled back: 7 saved with 5 ids
            // becomes 4. With an empty list it becomes -1, and the final clamp then returns 0.
            if (index >= questionIds.size()) {
                index = questionIds.size() - 1;
            }
        }
        return Math.max(0, Math.min(questionIds.size(), index));
    }

    @Override
    public void saveIndex(int index) {
        BooleanPreferenceStore.putInt("module_gwy_question", ExerciseKeyUtils.browseSolutionKey(tiCourse, exerciseId, onlyError), index);
    }
}
