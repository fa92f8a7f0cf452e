package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;

import java.util.List;

/**
 * The questions' pager of the subjective page, from the exercise's questions, the builder of a
 * question's component and the answer state.
 */
public final class MaterialPresenterFactory {

    public static DependencyProvider<MaterialPresenter> create(DependencyProvider<List<Solution>> solutions,
                                                               DependencyProvider<QuestionComponent.Builder> componentBuilder,
                                                               DependencyProvider<UserAnswerStateImpl> answerState) {
        return () -> new MaterialPresenter(solutions.get(), componentBuilder, answerState.get());
    }
}
