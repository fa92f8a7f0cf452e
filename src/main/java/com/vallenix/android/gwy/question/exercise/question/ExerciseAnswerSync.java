/*
 * Sends an exercise's buffered answers to the server. postAnswer posts each body through
 * incrementAsyncAnswer. Once the owning view model's exercise is submitted, it returns an
 * immediate success without any request. flush subscribes to the sync result and drops two HTTP
 * conflict-style errors silently.
 */
package com.vallenix.android.gwy.question.exercise.question;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.BaseAnswerSync;
import unnamed.QuestionApi;

public class ExerciseAnswerSync extends BaseAnswerSync {
    public final ExerciseViewModel viewModel;

    public ExerciseAnswerSync(ExerciseViewModel viewModel, String kePrefix, long id) {
        super(kePrefix, id);
        this.viewModel = viewModel;
    }

    @Override
    public void flush() {
        getSyncResult()
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            // These two status codes end the flush quietly and skip the base
                            // observer's error handling; every other error goes to super.
                            if (code == 423 || code == 409) {
                                return;
                            }
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Response<Void> voidResponse) {

                    }
                });
    }

    @Override
    public ApiObservable<Response<Void>> postAnswer(String kePrefix, long id, RequestBody requestBody) {
        // This needs viewModel.exercise to be set. ExerciseViewModel assigns it before
        // constructing this sync.
        if (viewModel.exercise.isSubmitted()) {
            return ApiObservable.just(Response.success(null));
        }
        // The base URL comes from kePrefix, and the id is part of the request path arguments.
        return ApiFactory.getInstance()
                .create(ApiUrls.getBaseUrl(kePrefix), QuestionApi.class)
                .incrementAsyncAnswer(id, requestBody);
    }
}
