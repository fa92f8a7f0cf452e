/*
 * Stores user answers by position, readable as LiveData or by direct lookup. Its writes can be
 * sent to the server with syncAnswers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

public interface UserAnswerStore {

    @NonNull
    LiveData<UserAnswer> getAnswerLiveData(long pos);

    @Nullable
    UserAnswer getAnswer(long pos);

    /** An answer the user gave: kept and sent to the server. */
    default void updateAnswer(long pos, @NonNull UserAnswer userAnswer) {
        // Always passes true for clearPrevious.
        updateAnswerAndSync(pos, userAnswer, true);
    }

    void updateAnswerAndSync(long pos, @NonNull UserAnswer userAnswer, boolean clearPrevious);

    /**
     * Reports the outcome of the sync to the given observer.
     */
    void syncAnswers(final BaseRspObserver<Boolean> cb);
}
