package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The solution screen's flow, made from its exercise and the course's question API.
 */
public final class SolutionFlowFactory {

    public static DependencyProvider<SolutionFlow> create(DependencyProvider<Exercise> exercise,
                                                          DependencyProvider<QuestionApi> solutionService) {
        return () -> new SolutionFlow(exercise.get(), solutionService.get());
    }
}
