package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;

/**
 * The user's answer to the question of a solution view.
 */
public final class UserAnswerFactory {

    public static DependencyProvider<UserAnswer> create(DependencyProvider<AnswerProvider> answers, DependencyProvider<Solution> solution) {
        return () -> answers.get().getUserAnswer(solution.get().getId());
    }
}
