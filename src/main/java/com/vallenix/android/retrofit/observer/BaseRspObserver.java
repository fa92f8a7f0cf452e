/*
 * Unwraps a BaseRsp into its data by delegating to an inner BaseObserver created in the
 * constructor. Rx calls to onSubscribe, onNext, onError and onComplete are forwarded to that inner
 * observer. It keeps the disposable, handles lifecycle disposal, and calls back onStart,
 * onData(BaseRsp), onHttpError and onFinish here. onData(BaseRsp) sends successful data down
 * onValue, onSuccess, onData(T) and onResult, and sends a failed response to onHttpError as an
 * ApiRspContentException.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import androidx.lifecycle.LifecycleOwner;

import unnamed.Disposable;
import unnamed.Observer;

/**
 * 约定 BaseRsp 格式
 *
 * The value goes to onValue or, in the other forms, to onSuccess, onData or onResult; a failure to
 * onHttpError, onFailed or onError(int, Throwable). The lifecycle, start/finish and error steps are
 * BaseObserver's, through {@link #base}: a BaseObserver of BaseRsp can't also take onSuccess(T).
 */

public abstract class BaseRspObserver<T> implements Observer<BaseRsp<T>> {

    public final BaseObserver<BaseRsp<T>> base;

    public void onValue(@NonNull T t) {
        onSuccess(t);
    }

    public void onSuccess(@NonNull T t) {
        onData(t);
    }

    public void onData(@NonNull T t) {
        onResult(t);
    }

    public void onResult(@NonNull T t) {
    }

    public BaseRspObserver() {
        this(null);
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The anonymous subclass overrides onHttpError, so BaseObserver's own onFailed and
        // onError(int, Throwable) never run and this class's chain is used instead. For example, a
        // null item arrives here as onHttpError(-404, null).
        base = new BaseObserver<BaseRsp<T>>(lifecycleOwner, event) {
            @Override
            public void onStart() {
                BaseRspObserver.this.onStart();
            }

            @Override
            public void onData(@NonNull BaseRsp<T> rsp) {
                BaseRspObserver.this.onData(rsp);
            }

            @Override
            public void onHttpError(int code, Throwable throwable) {
                BaseRspObserver.this.onHttpError(code, throwable);
            }

            @Override
            public void onFinish() {
                BaseRspObserver.this.onFinish();
            }
        };
    }

    public final void onData(@NonNull BaseRsp<T> rsp) {
        if (rsp.isSuccess()) {
            this.onValue(rsp.getData());
        }
        else {
            int code = rsp.getCode();
            String msg = rsp.getMsg();
            // The response code is passed as the error code, so getErrorMessage tries the
            // exception's message first and only then the code-based texts.
            this.onHttpError(code, new ApiRspContentException(code, msg));
        }
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onHttpError(int code, Throwable throwable) {
        onFailed(code, throwable);
    }

    public void onFailed(int code, Throwable throwable) {
        onError(code, throwable);
    }

    /**
     * Shows the toast first and then calls the global handler, the same order as BaseObserver's
     * onError(int, Throwable).
     */
    public void onError(int code, Throwable throwable) {
        BaseObserver.showErrorToast(code, throwable, null);
        BaseObserver.handleErrorCode(code, throwable);
    }

    @Override
    public void onSubscribe(Disposable d) {
        base.onSubscribe(d);
    }

    @Override
    public final void onNext(BaseRsp<T> rsp) {
        base.onNext(rsp);
    }

    @Override
    public final void onError(Throwable e) {
        base.onError(e);
    }

    @Override
    public final void onComplete() {
        base.onComplete();
    }
}
