package unnamed;

import com.vallenix.android.business.question.data.Exercise;

import java.util.ArrayList;

/**
 * The question ids of an exercise in sheet order.
 */
public class ExerciseQuestionIds extends ArrayList<Long> {

    public static ExerciseQuestionIds from(Exercise exercise) {
        ExerciseQuestionIds ids = new ExerciseQuestionIds();
        if (exercise != null && exercise.sheet != null && exercise.sheet.questionIds != null) {
            for (long id : exercise.sheet.questionIds) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** 0 for an index outside the list. */
    public long getQuestionId(int index) {
        return index >= 0 && index < size() ? get(index) : 0L;
    }
}
