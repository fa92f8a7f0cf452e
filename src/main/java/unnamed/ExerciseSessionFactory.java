/*
 * Builds an ExerciseSubmitter from an id and an Exercise. get pulls both values from the injected
 * providers on every call and returns a new submitter, while newInstance builds one from values
 * already at hand.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

public final class ExerciseSessionFactory implements Provider<ExerciseSubmitter> {
    public final DependencyProvider<String> idProvider;
    public final DependencyProvider<Exercise> exerciseProvider;

    public ExerciseSessionFactory(DependencyProvider<String> idProvider,
            DependencyProvider<Exercise> exerciseProvider) {
        this.idProvider = idProvider;
        this.exerciseProvider = exerciseProvider;
    }

    @Override
    public ExerciseSubmitter get() {
        // Both providers are read again on each call, so successive submitters can get different
        // values.
        return newInstance(idProvider.get(), exerciseProvider.get());
    }

    public static ExerciseSessionFactory create(DependencyProvider<String> idProvider,
            DependencyProvider<Exercise> exerciseProvider) {
        return new ExerciseSessionFactory(idProvider, exerciseProvider);
    }

    public static ExerciseSubmitter newInstance(String id, Exercise exercise) {
        return new ExerciseSubmitter(id, exercise);
    }
}
