/*
 * Unwraps BaseRsp items on the ApiObserver path. A failed response, or one with null data, goes to
 * onFailure, which does nothing by default; only non-null data reaches onValue.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class RspObserver<T> extends ApiObserver<BaseRsp<T>> {

    public abstract void onValue(@NonNull T rsp);

    public RspObserver() {
    }

    public RspObserver(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void onData(BaseRsp<T> rsp) {
        // 检测是否有异常
        if (!rsp.isSuccess() || rsp.getData() == null) {
            onFailure(rsp);
        } else {
            onValue(rsp.getData());
        }
    }

    public void onFailure(BaseRsp<T> rsp) {
    }
}
