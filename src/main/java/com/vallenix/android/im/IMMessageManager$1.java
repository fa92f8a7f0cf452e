/*
 * Observer that passes a request's Integer result to emitter and, on failure, passes
 * fallbackValue.value instead, so the emitter receives a value on both paths.
 */
package com.vallenix.android.im;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.AnswerLookup;
import unnamed.FallbackValue;

public class IMMessageManager$1 extends ApiObserverNew<Integer> {
    public AnswerLookup emitter;
    public FallbackValue fallbackValue;

    @Override
    public void onFailed(Throwable e) {
        this.emitter.apply(this.fallbackValue.value);
    }

    @Override
    public void onSuccess(Integer num) {
        this.emitter.apply(num);
    }
}
