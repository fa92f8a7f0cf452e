/*
 * Turns each emission from an Rx stream of Retrofit results into callbacks. onNext sends a non-2xx
 * Response to onError as a new HttpException; any other item goes to onData (then onSuccess), then
 * onFinish, and finally may toast a failed BaseRsp's message. onError wraps the throwable in
 * ApiException and runs onApiError, onFailed and showError, then onFinish. Toast texts and the
 * app-wide handler come from BaseObserver's static helpers, and disposal on destroy comes from
 * LifecycleApiObserver.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

import androidx.lifecycle.LifecycleOwner;

/**
 * 把服务端返回 HttpException 和请求框架的异常统一处理成 ApiException，然后调用 onApiError(ApiException)，UI 侧通过该回调获取统一的异常
 * <p>
 * 出现错误时，默认 Toast 提示错误信息，见 {@link ApiException}
 * <p>
 * 如果有特殊的处理方式，需要特殊定义，覆写 {@link #showError(Throwable)}，或者 {@link #onApiError(ApiException)}
 *
 */
@Deprecated
public abstract class ApiObserver<T> extends LifecycleApiObserver<T> {

    /** Observers of the other form override onSuccess instead. */
    public void onData(T rsp) {
        onSuccess(rsp);
    }

    public void onSuccess(T rsp) {
    }

    public void onFinish() {

    }

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 处理HTTP错误
     */
    public static boolean handleHttpError(String url, int code) {
        // A 504 returns true when NetworkUtils.isConnected() holds, without calling the global handler and
        // without a toast.
        if (code == 504 && NetworkUtils.isConnected()) {
            return true;
        }
        // Reached for any other code, or for a 504 while offline. The global handler runs first,
        // then the result says whether a derived message was toasted. For example, 404 maps to no
        // text and returns false, while an offline 504 gets the server-upgrade text and returns
        // true.
        BaseObserver.handleErrorCode(code, null);
        return BaseObserver.showErrorToast(code, null, null);
    }

    public void onApiError(ApiException e) {
        onFailed(e);
    }

    /** The error hook of the other form: observers override this or onApiError. */
    public void onFailed(ApiException e) {
        if (e != null) {
            e.printStackTrace();
        }
        showError(e);
    }

    public boolean shouldShowMsg(int code) {
        return false;
    }

    public final void showRspError(T rsp) {
        if (rsp instanceof BaseRsp) {
            BaseRsp baseRsp = (BaseRsp) rsp;
            // This only applies when the item is a BaseRsp. With the default shouldShowMsg
            // returning false, no message is toasted unless a subclass overrides it.
            if (!baseRsp.isSuccess() && shouldShowMsg(baseRsp.getCode())) {
                ToastUtils.showShort(baseRsp.getMsg());
            }
        }
    }

    public void showError(Throwable th) {
        if (th == null) {
            return;
        }
        // Classifies by the cause, not by th itself. A timeout cause and an HttpException cause
        // each get their own toast; any other throwable, including one with no cause, falls to the
        // certificate check and then the generic network toast.
        if (th.getCause() instanceof SocketTimeoutException) {
            ToastUtils.showShort("请求超时");
        }
        else if (th.getCause() instanceof HttpException) {
            HttpException httpException = (HttpException) th.getCause();
            BaseObserver.showErrorToast(httpException.code(), httpException, null);
            BaseObserver.handleErrorCode(httpException.code(), httpException);
        }
        else {
            if (BaseObserver.isCertificateError(th)) {
                ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
                return;
            }
            ToastUtils.showShort("网络不可用");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onApiError(new ApiException(e));
        onFinish();
    }

    @Override
    public void onNext(T rsp) {
        if (rsp instanceof Response) {
            int code = ((Response) rsp).code();
            if (!(code >= 200 && code < 300)) {
                onError(new HttpException((Response) rsp));
                return;
            }
        }
        onData(rsp);
        onFinish();
        // Runs after onFinish, so a response toast comes after the caller's finish work.
        showRspError(rsp);
    }
}
