package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;

/**
 * The subjective page's way out: finishes the screen with the exercise's result.
 */
public final class IndexListenerFactory {

    public static DependencyProvider<IndexListener> create(DependencyProvider<Exercise> exercise, DependencyProvider<BaseActivity> activity) {
        return () -> ExerciseHelper2.createResultCallback(exercise.get(), activity.get());
    }
}
