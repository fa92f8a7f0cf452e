/*
 * Retrofit observer that turns a recognition reply into callbacks on the UI thread. Every error
 * path goes through onHttpError, which posts callback.onError. This includes an API error found
 * inside a successful HTTP reply. A usable result posts callback.onSuccess.
 */
package com.vallenix.android.speech.tencent;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.ActivityManager2;
import unnamed.RecognizeCallback;

public class OneSentenceRecognizer$1 extends BaseObserver<RecognizeResult> {

    public RecognizeCallback callback;

    @Override
    public void onHttpError(int code, Throwable e) {
        super.onHttpError(code, e);
        ActivityManager2 manager = ActivityManager2.getInstance();
        // The field is copied to a local before posting, so the lambda uses the callback held at
        // this moment.
        RecognizeCallback callback = this.callback;
        manager.runOnUiThread(() -> callback.onError(e));
    }

    @Override
    public void onData(@NonNull RecognizeResult recognizeResult) {
        if (recognizeResult.getResponse() == null) {
            // A missing response and an API error are both wrapped in RecognizeException with code
            // -1, so callers see one failure path.
            onHttpError(-1, new RecognizeException("NullResponse", "Response is null."));
        } else if (recognizeResult.getResponse().getError() != null) {
            RecognizeResult.Error error = recognizeResult.getResponse().getError();
            onHttpError(-1, new RecognizeException(error.getCode(), error.getMessage()));
        } else {
            String message = recognizeResult.getResponse().getResultText();
            ActivityManager2 manager = ActivityManager2.getInstance();
            RecognizeCallback callback = this.callback;
            // A null result text is passed on as an empty string.
            manager.runOnUiThread(() -> callback.onSuccess(message != null ? message : "", recognizeResult));
        }
    }
}
