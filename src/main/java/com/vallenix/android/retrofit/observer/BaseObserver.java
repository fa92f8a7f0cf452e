/*
 * Base for Rx Observer, SingleObserver and MaybeObserver callbacks on network calls, optionally
 * bound to an Android lifecycle. Each item and each error runs through onStart, then either onData
 * or the onHttpError, onFailed, onError(int, Throwable) chain, then onFinish. By default that
 * error chain ends in a toast built by getErrorMessage and a call to the process-wide
 * errorHandler. The disposable saved in onSubscribe is disposed when the owner reaches the chosen
 * disposeEvent, and the static helpers are also used by the other observers in this package.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.exception.LogicErrorException;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import retrofit2.HttpException;

import unnamed.AppLog;
import unnamed.ApiResponse;
import unnamed.Disposable;
import androidx.lifecycle.LifecycleObserver;
import unnamed.MainScheduler;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MaybeObserver;
import unnamed.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.SingleObserver;

/**
 *
 * 以下是部分具体错误的处理方式：
 *
 * 1、isCertificateError() 手机时间不对导致证书过期，从而连接不上.
 *
 */
public abstract class BaseObserver<T> implements Observer<T>, SingleObserver<T>, MaybeObserver<T>, LifecycleObserver {

    /**
     * Process-wide and shared by every observer; while it is null, handleErrorCode reports every
     * error as not handled.
     */
    public static ErrorHandler errorHandler;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(@Nullable LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseObserver(@Nullable LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event disposeEvent) {
        this.disposeEvent = disposeEvent;
        if (lifecycleOwner != null) {
            // Lifecycle.addObserver has to run on the main thread, so construction off the main
            // thread posts the registration instead; until that post runs, lifecycle events do not
            // reach this observer.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.getLifecycle().addObserver(this);
            }
            else {
                MainScheduler.get().post(() -> lifecycleOwner.getLifecycle().addObserver(this));
            }
        }
    }

    public final Lifecycle.Event disposeEvent;
    public Disposable disposable;

    /**
     * 处理结果前调用
     */
    public void onStart() {
    }

    @Override
    public final void onError(Throwable throwable) {
        AppLog.rxLogger.warn("Rx", throwable);
        onStart();
        // Only an HttpException carries a real status; any other throwable, such as a timeout or a
        // parse error, is reported with the local code -500.
        onHttpError(throwable instanceof HttpException ? ((HttpException) throwable).code() : -500, throwable);
        onFinish();
    }

    @Override
    public final void onNext(T rsp) {
        onStart();
        if (rsp == null) {
            // A null item is reported as -404, which getErrorMessage turns into the bad-data text.
            onHttpError(-404, null);
        }
        else {
            // The flag lets the default onData-to-onSuccess path stop at onSuccess. The finally
            // block clears it even if onData throws, so a later onSuccess from a Single still
            // works.
            dispatching = true;
            try {
                onData(rsp);
            } finally {
                dispatching = false;
            }
        }
        onFinish();
    }

    /** Set while onNext hands an item to onData, so that onSuccess's default does not hand it back. */
    public boolean dispatching;

    /** Observers of the other form override this instead of onData. */
    @Override
    public void onSuccess(T rsp) {
        // When a Single or Maybe calls this directly, the item goes through onNext so it gets
        // onStart, onData and onFinish. When it is reached from onData during onNext, it does
        // nothing more, which stops the two defaults from calling each other endlessly.
        if (!dispatching) {
            onNext(rsp);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public void onData(@NonNull T rsp) {
        onSuccess(rsp);
    }

    /**
     * 处理HTTP错误
     */
    public void onHttpError(int code, Throwable throwable) {
        onFailed(code, throwable);
    }

    /** The error hook of the other forms: observers override this, onError(int, Throwable) or onHttpError. */
    public void onFailed(int code, Throwable throwable) {
        onError(code, throwable);
    }

    public void onError(int code, Throwable throwable) {
        showErrorToast(code, throwable, null);
        handleErrorCode(code, throwable);
    }

    public void onFinish() {
    }

    /**
     * 针对不同的业务场景处理Toast提示
     */
    public static boolean showErrorToast(int code, Throwable e, String msg) {
        // Only a derived message returns true. The msg fallback is toasted but still returns
        // false, and when neither exists nothing is shown.
        String errorMsg = getErrorMessage(code, e);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
            return true;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        return false;
    }

    /**
     * 根据错误码和异常得到提示文案
     */
    public static String getErrorMessage(int code, Throwable e) {
        String msg = null;
        if (e instanceof ApiRspContentException) {
            msg = e.getMessage();
        }
        if (e instanceof LogicErrorException) {
            msg = e.getMessage();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.response() != null) {
                // A server error body can carry its own message, and that message wins over every
                // code-based text below.
                ApiResponse baseRsp = ApiResponse.parseResponse(httpException.response().errorBody());
                if (baseRsp != null) {
                    msg = baseRsp.message;
                }
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        if (BaseObserver.isCertificateError(e)) {
            return "您的手机时间不正确，请调整手机时间";
        }
        // Code-based texts: for example, 503 gives the server-upgrade text, while 500, 404 and 400
        // return null because none of these branches match them.
        if (code == -404) {
            return "服务返回数据错误";
        }
        else if (code == -500) {
            return "本地网络错误";
        }
        else if (code > 500) {
            return "服务器升级中，请稍后使用";
        }
        else if (code == 401) {
            return "认证失败，请重新登录";
        }
        else if (code == 406 || code == 425) {
            //406 : 其他设备登录
            return "当前帐号通过其他客户端登录，你被迫下线，如果这不是你本人的操作，那么你的密码有可能已经泄露，请重新登录后进入个人中心修改密码";
        }
        return null;
    }

    /**
     * 处理 error_code
     */
    public static boolean handleErrorCode(int code, Throwable e) {
        // Returns the handler's answer so callers can tell whether it consumed the error.
        if (BaseObserver.errorHandler != null) {
            return BaseObserver.errorHandler.handle(code, e);
        }
        return false;
    }

    public static String errorMessage(int code, Throwable e) {
        return getErrorMessage(code, e);
    }

    /** True when the app-wide handler took the error (e.g. a sign-in that ran out), so callers show nothing more. */
    public static boolean handleError(int code, Throwable e) {
        return handleErrorCode(code, e);
    }

    public static boolean isHandled(int code, Throwable e) {
        return handleErrorCode(code, e);
    }

    public static boolean isCertificateError(Throwable th) {
        if (th == null) {
            return false;
        }
        //最多找30层
        int i = 0;
        // Walks the cause chain for at most 30 links, stopping at a null cause or at a throwable
        // that is its own cause. An expired or not-yet-valid certificate of either package, or a
        // path validation message about the validity interval, counts as a match.
        while (th != null && i < 30) {
            if (th instanceof CertificateExpiredException ||
                    th instanceof CertificateNotYetValidException ||
                    th instanceof javax.security.cert.CertificateExpiredException ||
                    th instanceof javax.security.cert.CertificateNotYetValidException) {
                return true;
            }
            else if (th instanceof CertPathValidatorException && th.getMessage() != null &&
                    th.getMessage().contains("its validity interval is out-of-date")) {
                return true;
            }
            if (th != th.getCause()) {
                th = th.getCause();
            }
            else {
                break;
            }
            i += 1;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Each lifecycle callback disposes only when its event matches disposeEvent, so just one
        // of ON_PAUSE, ON_STOP or ON_DESTROY ends the subscription. With any other disposeEvent,
        // nothing here disposes it.
        if (disposeEvent == Lifecycle.Event.ON_DESTROY) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (disposeEvent == Lifecycle.Event.ON_STOP) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (disposeEvent == Lifecycle.Event.ON_PAUSE) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public interface ErrorHandler {
        boolean handle(int code, Throwable e);
    }

    /**
     * Replaces the one global handler for all observers, including those already created.
     */
    public static void setErrorHandler(ErrorHandler handler) {
        BaseObserver.errorHandler = handler;
    }
}
