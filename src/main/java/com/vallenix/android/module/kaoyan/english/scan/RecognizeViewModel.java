/*
 * Sends one cropped JPEG at a time as a multipart form and reports the outcome through
 * resultLiveData. Each call to recognize first cancels the one before and takes a new generation
 * number. Replies whose generation no longer matches are dropped, so a late reply from an
 * abandoned upload cannot overwrite the current status or result.
 */
package com.vallenix.android.module.kaoyan.english.scan;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BaseViewModel;
import unnamed.Disposable;
import unnamed.MainScheduler;
import unnamed.MutableLiveData;
import unnamed.ScanApi;
import unnamed.Schedulers;
import unnamed.ExerciseStatus;

/**
 * Uploads a cropped JPEG for recognition and reports the outcome through resultLiveData as a
 * ExerciseStatus.
 */
public class RecognizeViewModel extends BaseViewModel {
    /**
     * Set only after a successful reply; cleared by cancelRecognition.
     */
    public RecognizedResult recognizedResult;
    public Disposable disposable;
    /**
     * Bumped by every cancelRecognition. Example: an upload taken at generation 3 is abandoned
     * after an error, which bumps the count to 4; its reply then sees 3 != 4 and is dropped.
     */
    private int requestGeneration;
    public MutableLiveData<ExerciseStatus> resultLiveData = new MutableLiveData<>();

    public RecognizedResult getRecognizedResult() {
        return this.recognizedResult;
    }

    public MutableLiveData<ExerciseStatus> getResultLiveData() {
        return this.resultLiveData;
    }

    public void cancelRecognition() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
        this.recognizedResult = null;
        this.requestGeneration++;
    }

    public void recognize(String coursePrefix, byte[] imageBytes, long questionId) {
        cancelRecognition();
        final int generation = this.requestGeneration;
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imageBytes);
        // The file part is named with the current time in milliseconds; the course prefix and
        // question id travel as plain form fields.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", System.currentTimeMillis() + "", body);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addPart(part);
        builder.addFormDataPart("coursePrefix", coursePrefix);
        builder.addFormDataPart("qid", String.valueOf(questionId));
        // The request runs on a new thread, and its callbacks run on the main thread.
        ScanApi.getInstance().recognize(builder.build()).subscribeOn(Schedulers.newThread()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserver<BaseRsp<RecognizedResult>>() {
            @Override
            public void onApiError(ApiException apiException) {
                if (generation != RecognizeViewModel.this.requestGeneration) {
                    return;
                }
                super.onApiError(apiException);
                RecognizeViewModel.this.disposable = null;
                RecognizeViewModel.this.resultLiveData.postValue(new ExerciseStatus(2));
            }

            @Override
            public void onData(BaseRsp<RecognizedResult> baseRsp) {
                if (generation != RecognizeViewModel.this.requestGeneration) {
                    return;
                }
                RecognizeViewModel.this.disposable = null;
                // A reply without data posts state -1 with the server's message and code;
                // otherwise state 1 is posted and the result stored.
                if (baseRsp.getData() == null) {
                    RecognizeViewModel.this.resultLiveData.postValue(new ExerciseStatus(-1, baseRsp.getMsg(), Integer.valueOf(baseRsp.getCode())));
                    return;
                }
                RecognizeViewModel.this.resultLiveData.postValue(new ExerciseStatus(1));
                RecognizeViewModel.this.recognizedResult = baseRsp.getData();
            }
        });
    }
}
