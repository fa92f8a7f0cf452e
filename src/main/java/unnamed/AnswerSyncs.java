/*
 * Wraps one answer in an immutable single-element set and hands it to the sync's saveAnswers, so a
 * lone answer goes through the batch path.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.logic.IAnswerSync;

import java.util.Collections;
import java.util.Set;

public final class AnswerSyncs {
    public static void syncAnswer(IAnswerSync sync, UserAnswer answer) {
        final Set<UserAnswer> answers = Collections.singleton(answer);
        sync.saveAnswers(answers);
    }
}
