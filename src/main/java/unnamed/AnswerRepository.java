package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

/**
 * The subjective exercise's answers: kept here by question id and sent to the server.
 */
public interface AnswerRepository {

    @Nullable
    UserAnswer getLocal(long questionId);

    void saveLocal(UserAnswer answer);

    /** Sends the answers not yet sent. */
    void syncToServer(BaseRspObserver<Boolean> observer);

    /** Sends every answer and submits the exercise; true once it is submitted. */
    void syncAll(BaseRspObserver<Boolean> observer);
}
