package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import androidx.lifecycle.LifecycleOwner;

/**
 * 约定 BaseRsp 格式
 */

public abstract class BaseRspObserver<T> extends BaseObserver<BaseRsp<T>> {

    public abstract void onValue(@NonNull T t);

    /**
     * Calls the implicit super(), so no lifecycle owner is registered.
     */
    public BaseRspObserver() {
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super(lifecycleOwner, event);
    }

    @Override
    public final void onData(@NonNull BaseRsp<T> rsp) {
        // On success, getData() is passed on without a null check.
        if (rsp.isSuccess()) {
            this.onValue(rsp.getData());
        }
        else {
            // A failure goes through onHttpError with the server code, so the server msg is
            // toasted when it is non-empty.
            int code = rsp.getCode();
            String msg = rsp.getMsg();
            this.onHttpError(code, new ApiRspContentException(code, msg));
        }
    }
}
