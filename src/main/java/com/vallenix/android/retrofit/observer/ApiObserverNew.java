/*
 * Works like ApiObserver, but a failed BaseRsp is also treated as an error. onNext sends a non-2xx
 * Response as an HttpException, and a BaseRsp whose isSuccess is false as an
 * ApiRspContentException, to onError; only a passing item reaches onData, onSuccess and onFinish.
 * onError calls onFailed, which by default calls processError; that asks shouldShowToast and
 * passes both to the static handleError, which runs the global handler, logs and toasts.
 * onComplete is final and does nothing.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AppLog;
import androidx.lifecycle.LifecycleOwner;
import unnamed.StringUtils;

/**
 * 把服务端返回的非 2xx Response 和失败的 BaseRsp 统一处理成异常，然后调用 processError(Throwable)
 * <p>
 * 出现错误时，默认 Toast 展示错误信息
 *
 * 如果有特殊的处理方式，需要特殊定义，覆写 {@link #shouldShowToast(Throwable)}，或者 {@link #processError(Throwable)}
 *
 */
@Deprecated
public abstract class ApiObserverNew<T> extends LifecycleApiObserver<T> {

    /** Observers of the other form override onSuccess instead. */
    public void onData(T rsp) {
        onSuccess(rsp);
    }

    public void onSuccess(T rsp) {
    }

    /** By default the error is handled (toast, log) by processError. */
    public void onFailed(Throwable e) {
        processError(e);
    }

    public void onFinish() {

    }

    public ApiObserverNew() {
        this(null);
    }

    public ApiObserverNew(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public boolean shouldShowToast(Throwable e) {
        return true;
    }

    public void processError(Throwable e) {
        boolean needToast = shouldShowToast(e);
        handleError(e, needToast);
    }

    /**
     * An HttpException goes to the global handler and to showErrorToast whatever needToast says.
     * The flag only governs the toasts after logging: the certificate text comes first, then an
     * ApiRspContentException's message, then the fallback text when that message is null or empty.
     */
    public static void handleError(Throwable e, boolean needToast) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            BaseObserver.handleErrorCode(code, e);
            BaseObserver.showErrorToast(code, e, null);
        }
        AppLog.httpLogger.error("http", e);
        if (!needToast) {
            return;
        }
        if (BaseObserver.isCertificateError(e)) {
            ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
            return;
        }
        String message = null;
        if (e instanceof ApiRspContentException) {
            message = ((ApiRspContentException) e).message;
        }
        if (StringUtils.isEmpty(message)) {
            message = "网络错误，请稍后重试";
        }
        ToastUtils.showShort(message);
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
        onFinish();
    }

    @Override
    public void onNext(T rsp) {
        if (rsp instanceof Response) {
            int code = ((Response) rsp).code();
            if (!(code >= 200 && code < 300)) {
                // onError calls onFinish itself, so returning here skips onData and keeps onFinish
                // from running a second time.
                onError(new HttpException((Response) rsp));
                return;
            }
        }
        if (rsp instanceof BaseRsp) {
            BaseRsp baseRsp = (BaseRsp) rsp;
            if (!baseRsp.isSuccess()) {
                // The server's code and message travel inside the exception, so handleError can
                // toast that message.
                onError(new ApiRspContentException(baseRsp.getCode(), baseRsp.getMsg()));
                return;
            }
        }
        onData(rsp);
        onFinish();
    }
}
