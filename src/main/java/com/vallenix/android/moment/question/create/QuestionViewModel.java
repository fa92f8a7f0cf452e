package com.vallenix.android.moment.question.create;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.question.data.QuestionRequest;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MomentApi;
import unnamed.PostPublisher;

/**
 * Creates a question for a user: uploads its pictures one by one (a line of progress each), then
 * sends the question with the ids of the pictures that uploaded. The created question, the error
 * and the progress come out as live data (progress null once nothing is under way).
 */
public class QuestionViewModel {

    public final MutableLiveData<Question> question = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<String> progress = new MutableLiveData<>();

    public LiveData<Question> getQuestionLiveData() {
        return question;
    }

    public LiveData<Throwable> getErrorLiveData() {
        return error;
    }

    public LiveData<String> getProgressLiveData() {
        return progress;
    }

    public void createQuestion(QuestionRequest request, List<Image> images) {
        List<Image> toUpload = images != null ? images : new ArrayList<>();
        Observable.range(0, toUpload.size())
                .concatMap(i -> {
                    progress.postValue(String.format(Locale.CHINA, "正在上传第%d张图片", i + 1));
                    // A picture that fails to upload is left out of the question.
                    return PostPublisher.uploadPicture(toUpload.get(i)).toObservable().onErrorResumeNext(Observable.empty());
                })
                .toList()
                .toObservable()
                .concatMap(picIds -> {
                    if (!picIds.isEmpty()) {
                        request.setPicIds(picIds);
                    }
                    return MomentApi.getInstance().createQuestion(request).toObservable();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    progress.setValue(null);
                    if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                        question.setValue(rsp.getData());
                    } else {
                        error.setValue(new ApiFailException(PostPublisher.toResponse(rsp)));
                    }
                }, e -> {
                    progress.setValue(null);
                    error.setValue(e);
                });
    }
}
