/*
 * Observer that gives emitter a single converted message: only the first TIMMessage of the result
 * is used, an empty list passes null into MessageConverter.convert, and a failure emits null
 * directly.
 */
package com.vallenix.android.im;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import unnamed.AnswerLookup;
import unnamed.MessageConverter;

public class IMMessageManager$4 extends ApiObserverNew<List<TIMMessage>> {
    public AnswerLookup emitter;

    @Override
    public void onFailed(Throwable e) {
        this.emitter.apply(null);
    }

    @Override
    public void onSuccess(List<TIMMessage> list) {
        this.emitter.apply(MessageConverter.convert(list.size() == 0 ? null : list.get(0)));
    }
}
