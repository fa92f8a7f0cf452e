/*
 * Keeps an exercise's user answers in a local repository and exposes each question's answer as
 * LiveData. An update adds elapsed whole seconds to the answer, saves it locally, optionally
 * pushes to the server, then refreshes that question's LiveData. LiveData objects are created
 * lazily and cached per question id.
 */
package com.vallenix.android.exercise.sujective;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AnswerRepository;
import unnamed.ServerClock;
import unnamed.UserAnswerStore;
import unnamed.ValueLiveData;

public class UserAnswerStateImpl implements UserAnswerStore {
    public final AnswerRepository repository;
    /**
     * Filled on first request per question id; entries are never removed.
     */
    public final Map<Long, ValueLiveData<UserAnswer>> liveAnswers = new HashMap<>();
    public final ServerClock clock;
    /**
     * Milliseconds carried between updates.
     */
    public long timeOffset;

    public UserAnswerStateImpl(AnswerRepository repository, ServerClock clock) {
        this.repository = repository;
        this.clock = clock;
    }

    @Nullable
    @Override
    public UserAnswer getAnswer(long questionId) {
        return repository.getLocal(questionId);
    }

    @Override
    public void syncAnswers(BaseRspObserver<Boolean> observer) {
        repository.syncAll(observer);
    }

    @NonNull
    @Override
    public LiveData<UserAnswer> getAnswerLiveData(long qid) {
        return getLiveAnswer(qid);
    }

    @Override
    public void updateAnswerAndSync(
            long questionId, @NonNull UserAnswer newAnswer, boolean syncBackend) {
        // 不足一秒的毫秒数留到下一次累计
        long t = clock.now() + timeOffset;
        timeOffset = t % 1000;
        newAnswer.setTime((int) (newAnswer.getTime() +
                TimeUnit.MILLISECONDS.toSeconds(t)));
        repository.saveLocal(newAnswer);
        if (syncBackend) {
            // The server sync result is ignored.
            repository.syncToServer(new BaseRspObserver<Boolean>() {
                @Override
                public void onValue(@NonNull Boolean value) {
                }
            });
        }
        // Re-reads the repository after saving, so the LiveData shows what was stored.
        getLiveAnswer(questionId).updateValue(getAnswer(questionId));
    }

    @NonNull
    public final ValueLiveData<UserAnswer> getLiveAnswer(long qId) {
        ValueLiveData<UserAnswer> data = liveAnswers.get(qId);
        // If the repository has no local answer, the new LiveData stays without a value until the
        // first update.
        if (data == null) {
            data = new ValueLiveData<>();
            liveAnswers.put(qId, data);
            UserAnswer answer = repository.getLocal(qId);
            if (answer != null) {
                data.initValue(answer);
            }
        }
        return data;
    }
}
