package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.ExerciseReport;

/**
 * The user's side of a solution screen: each question's answer, the exercise's report, and each
 * question's score (1 right, -1 wrong, 10 when it cannot be judged).
 */
public interface AnswerProvider {

    @Nullable
    UserAnswer getUserAnswer(long questionId);

    ExerciseReport getReport();

    int getScore(Long questionId);
}
