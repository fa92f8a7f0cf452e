/*
 * Contract for collecting user answers keyed by Long and sending them through a Retrofit call in
 * syncAnswer, with the error status exposed as live data. The default methods are plain aliases:
 * start, stop, sync and getUserAnswers forward to startSync, pauseSync, saveAnswer and getAnswers.
 */
package com.vallenix.android.question.common.logic;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.UserAnswer;

import java.util.Map;
import java.util.Set;

import retrofit2.Response;

import unnamed.ApiObservable;
import unnamed.ExerciseStatus;
import unnamed.ValueLiveData;

public interface IAnswerSync {

    void saveAnswer(UserAnswer answer);

    void saveAnswers(@NonNull Set<UserAnswer> userAnswerSet);

    ValueLiveData<ExerciseStatus> getErrorFlow();

    void pauseSync();

    void startSync();

    void flush();

    Map<Long, UserAnswer> getAnswers();

    ApiObservable<Response<Void>> syncAnswer();

    default void start() {
        startSync();
    }

    default void stop() {
        pauseSync();
    }

    default void sync(UserAnswer answer) {
        saveAnswer(answer);
    }

    default Map<Long, UserAnswer> getUserAnswers() {
        return getAnswers();
    }

    enum State {
        START,
        SUCC,
        FAIL,
    }
}
