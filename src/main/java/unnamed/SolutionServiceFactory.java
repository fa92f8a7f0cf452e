package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The question-bank API of a solution screen's course.
 */
public final class SolutionServiceFactory {

    public static DependencyProvider<QuestionApi> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise) {
        return () -> ApiUrls.getQuestionApi(tiCourse.get());
    }
}
