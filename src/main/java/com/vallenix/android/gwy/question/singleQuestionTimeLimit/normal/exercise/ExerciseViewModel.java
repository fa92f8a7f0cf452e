/*
 * Submits the timed exercise by marking its status on the server instead of uploading the answer
 * sheet. It reports progress through statusLiveData and lets the activity install its own
 * AnswerSync.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import retrofit2.Response;

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.QuestionApi;
import unnamed.ExerciseStatus;

public class ExerciseViewModel extends com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel {
    public ExerciseViewModel(String tiCourse) {
        super(tiCourse);
    }

    @Override
    public void submit() {
        // SYNCING is set before the request starts, so observers see the submit as in progress
        // right away.
        statusLiveData.setValue(ExerciseStatus.SYNCING);
        ApiFactory.getInstance().createApi(ApiUrls.getBaseUrl(subjectType), QuestionApi.class)
                .submitStatus(exercise.getId(), 1).subscribe(new ApiObserver<Response<Void>>() {

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                statusLiveData.setValue(ExerciseStatus.FAILED);
            }

            @Override
            public void onData(Response<Void> data) {
                if (data.isSuccessful()) {
                    // The local exercise is marked submitted only after a successful HTTP reply,
                    // so a failed attempt can be retried.
                    exercise.setStatus(1);
                    statusLiveData.setValue(ExerciseStatus.SUCCESS);
                } else {
                    // An HTTP error that arrives as a normal reply gets state 2 and a message such
                    // as "SC=500", together with the response.
                    statusLiveData.setValue(new ExerciseStatus(2,
                            "SC=" + data.code(), data));
                }
            }
        });
        // This runs as soon as the request starts, without waiting for its result, so the finish
        // event is logged even if the submit later fails.
        ExerciseEventUtils.logFinishExercise(exercise, getAnswerState().getAnswers());
    }

    public void setAnswerSync(IAnswerSync answerSync) {
        this.answerSync = answerSync;
    }
}
