package unnamed;

import com.vallenix.android.business.question.data.Question;

/** Answers of questions as solutions show them. */
public class AnswerUtils {

    /** Whether the question has a correct answer that its solution can show. */
    public static Boolean getCorrectAnswer(Question question) {
        return question != null && question.correctAnswer != null;
    }
}
