/*
 * Supplies ExerciseData to a provider-based dependency graph. The instance keeps a module and two
 * providers. Each get() pulls an id and an Exercise from the providers and passes them, with the
 * module, to provideExerciseData. That method asks the module to build the value and runs it
 * through Preconditions2.checkNotNull before returning it.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

public final class ExerciseDataFactory implements Provider<ExerciseData> {

    public final ExerciseModule module;

    public final DependencyProvider<String> idProvider;

    public final DependencyProvider<Exercise> exerciseProvider;

    public ExerciseDataFactory(
            final ExerciseModule module,
            final DependencyProvider<String> idProvider,
            final DependencyProvider<Exercise> exerciseProvider
    ) {
        this.module = module;
        this.idProvider = idProvider;
        this.exerciseProvider = exerciseProvider;
    }

    public static ExerciseDataFactory create(
            final ExerciseModule module,
            final DependencyProvider<String> idProvider,
            final DependencyProvider<Exercise> exerciseProvider
    ) {
        return new ExerciseDataFactory(
                module,
                idProvider,
                exerciseProvider
        );
    }

    public static ExerciseData provideExerciseData(
            final ExerciseModule module,
            final String id,
            final Exercise exercise
    ) {
        ExerciseData exerciseData = module.createExerciseData(id, exercise);
        Preconditions2.checkNotNull(exerciseData);
        return exerciseData;
    }

    @Override
    public ExerciseData get() {
        // The providers are queried again on every call, id before exercise, so each call can
        // yield a different ExerciseData.
        return provideExerciseData(
                module,
                idProvider.get(),
                exerciseProvider.get()
        );
    }
}
