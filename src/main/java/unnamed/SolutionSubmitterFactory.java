package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

import java.util.List;

/**
 * The written-answer control of the subjective page; the answers reach the answer state through
 * the writing input, and the control shows no guide of its own.
 */
public final class SolutionSubmitterFactory {

    public static DependencyProvider<SolutionSubmitter> create(DependencyProvider<Exercise> exercise,
                                                               DependencyProvider<List<Solution>> solutions,
                                                               DependencyProvider<UserAnswerStateImpl> answerState,
                                                               DependencyProvider<BaseActivity> activity,
                                                               DependencyProvider<SolutionWritingInput> writingInput,
                                                               DependencyProvider<GuideDialogManager> guideDialogManager,
                                                               DependencyProvider<ClickWrapper> clickWrapper) {
        return () -> new SolutionSubmitter(exercise.get(), solutions.get(), writingInput.get(), clickWrapper.get());
    }
}
