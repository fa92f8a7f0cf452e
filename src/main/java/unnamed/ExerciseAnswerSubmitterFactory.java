package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Sends the exercise's answers to its course's API (tiCourse gives the base URL).
 */
public final class ExerciseAnswerSubmitterFactory {

    public static DependencyProvider<ExerciseAnswerSubmitter> create(DependencyProvider<String> tiCourse,
                                                                     DependencyProvider<Exercise> exercise) {
        return () -> new ExerciseAnswerSubmitter(ApiUrls.getBaseUrl(tiCourse.get()), exercise.get());
    }
}
