package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The answer control under the subjective page's questions: the answer-photo control for an
 * exercise reviewed from photos, the written-answer control for the others.
 */
public final class ReplayStateProvider {

    public static DependencyProvider<PagerBinder> create(DependencyProvider<Exercise> exercise,
                                                         DependencyProvider<SolutionSubmitter> solutionSubmitter,
                                                         DependencyProvider<SubjectiveControlBinder> controlBinder) {
        return () -> ExerciseHelper2.selectReviewPresenter(exercise.get(), solutionSubmitter, controlBinder);
    }
}
