package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * The answer that the user gave, or null for a question not answered.
 */
public final class AnswerFactory {

    public static DependencyProvider<Answer> create(DependencyProvider<UserAnswer> userAnswer) {
        return () -> {
            UserAnswer value = userAnswer.get();
            return value == null ? null : value.getAnswer();
        };
    }
}
