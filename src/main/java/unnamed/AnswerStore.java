package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;

/**
 * Where the user's answers of an exercise are kept, by question id.
 */
public abstract class AnswerStore {
    /** The answer given to the question, or null when it has none. */
    public abstract UserAnswer getUserAnswer(long questionId);
}
