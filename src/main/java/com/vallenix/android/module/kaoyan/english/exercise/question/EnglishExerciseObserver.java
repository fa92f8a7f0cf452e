/*
 * Handles the reply to an exercise request. On success it copies the returned user answers into
 * the controller's answer state, keyed by question id, and then reports true. On failure it first
 * reports false. It then sends HTTP 409 to the conflict callback and HTTP 423 to a locked dialog,
 * and passes non-HTTP errors to the base observer. Other HTTP codes get no further handling.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import unnamed.Callback;
import unnamed.EnglishExerciseHelper;
import unnamed.ExerciseController;
import unnamed.ConfirmDialog;

public class EnglishExerciseObserver extends ApiObserverNew<Exercise> {
    public final ExerciseController controller;
    public final Callback<Boolean> successCallback;
    public final FbActivity activity;
    public final String course;
    public final long exerciseId;
    /**
     * Besides its own use on 409, it is handed to the locked dialog helper on 423.
     */
    public final Callback<Void> conflictCallback;

    public EnglishExerciseObserver(ConfirmDialog.Listener callback, ExerciseController controller, Callback<Boolean> successCallback, FbActivity activity, String course, long exerciseId, Callback<Void> conflictCallback) {
        this.controller = controller;
        this.successCallback = successCallback;
        this.activity = activity;
        this.course = course;
        this.exerciseId = exerciseId;
        this.conflictCallback = conflictCallback;
    }

    @Override
    public void onError(Throwable e) {
        // False is reported before the status is examined, so the callback fires on every failure,
        // including 409 and 423.
        if (successCallback != null) {
            successCallback.accept(Boolean.FALSE);
        }
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            switch (he.code()) {
                case 409:
                    // conflict
                    conflictCallback.accept(null);
                    break;
                case 423:
                    EnglishExerciseHelper.createLockedDialog(activity, course, exerciseId, e, controller, conflictCallback, successCallback);
                    break;
            }
        } else {
            super.onError(e);
        }
    }

    @Override
    public void onSuccess(Exercise exercise) {
        // The map is keyed by each answer's own questionId, not by the keys of getUserAnswers. If
        // two answers share a question id, the one iterated later wins.
        Map<Long, UserAnswer> answerMap = new HashMap<>();
        for (UserAnswer answer : exercise.getUserAnswers().values()) {
            answerMap.put(answer.questionId, answer);
        }
        // The answers are replaced before the success callback runs, so that callback already sees
        // the loaded answers.
        controller.getAnswerState().setAnswers(answerMap);

        if (successCallback != null) {
            successCallback.accept(Boolean.TRUE);
        }
    }

}
