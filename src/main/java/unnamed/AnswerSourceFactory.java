/*
 * Builds nothing until get() is called; each get() reads the exercise and both submitters from
 * their providers and returns a separate AnswerSource.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The server side of the subjective exercise's answers.
 */
public final class AnswerSourceFactory {

    public static DependencyProvider<AnswerSource> provide(DependencyProvider<Exercise> exercise,
                                                           DependencyProvider<ExerciseAnswerSubmitter> answerSubmitter,
                                                           DependencyProvider<ExerciseSubmitter> exerciseSubmitter) {
        return () -> new AnswerSource(exercise.get(), answerSubmitter.get(), exerciseSubmitter.get());
    }
}
