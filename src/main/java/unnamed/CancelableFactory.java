package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;

/**
 * The PDF download of the exercise, offered by the page's bar.
 */
public final class CancelableFactory {

    public static DependencyProvider<Cancelable> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise, DependencyProvider<BaseActivity> activity) {
        return () -> ExerciseHelper2.createExerciseDialog(tiCourse.get(), exercise.get(), activity.get());
    }
}
