/*
 * Returns a provider that builds a new ExerciseOcrLauncher on each get. It reads all five
 * dependency providers at that moment rather than when create runs, so each launcher takes the
 * course, exercise, feature, result launcher and activity current at that time.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.ExerciseFeature;
import com.google.common.base.Optional;

/**
 * Opens the course's photo recognition for a question's written answer.
 */
public final class ExercisePresenterFactory {

    public static DependencyProvider<ExerciseOcrLauncher> create(DependencyProvider<String> tiCourse,
                                                                 DependencyProvider<Exercise> exercise,
                                                                 DependencyProvider<Optional<ExerciseFeature>> feature,
                                                                 DependencyProvider<ResultLauncher> launcher,
                                                                 DependencyProvider<Activity> activity) {
        return () -> new ExerciseOcrLauncher(tiCourse.get(), exercise.get(), feature.get(), launcher.get(), activity.get());
    }
}
