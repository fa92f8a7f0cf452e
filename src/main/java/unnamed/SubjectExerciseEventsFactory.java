/*
 * Provider of the subjective page's events: each get() builds a new SubjectExerciseEvents from the
 * exercise and the activity that its providers give at that moment.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

import java.util.List;

/**
 * The subjective page's events; they need only the exercise and the screen of what the graph
 * hands here.
 */
public final class SubjectExerciseEventsFactory {

    public static DependencyProvider<SubjectExerciseEvents> create(DependencyProvider<Exercise> exercise,
                                                                   DependencyProvider<List<Question>> questions,
                                                                   DependencyProvider<UserAnswerStateImpl> answerState,
                                                                   DependencyProvider<BaseActivity> activity) {
        // The providers are read inside the lambda, not when create runs, so each get() sees their
        // values at that later time.
        return () -> new SubjectExerciseEvents(exercise.get(), activity.get());
    }
}
