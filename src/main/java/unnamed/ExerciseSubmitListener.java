package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Asked before an exercise is shown for answering: emits true when it can still be answered.
 */
public interface ExerciseSubmitListener {
    RxSingle<Boolean> check(Exercise exercise);
}
