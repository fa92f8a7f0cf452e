/*
 * Holds the subscription's disposable and, when given a LifecycleOwner, registers itself so the
 * subscription is disposed at ON_DESTROY. Registration happens on the main thread, and is posted
 * there when the observer is built on another thread; subclasses supply onNext and onError.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import unnamed.Disposable;
import androidx.lifecycle.LifecycleObserver;
import unnamed.MainScheduler;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Observer;
import androidx.lifecycle.OnLifecycleEvent;

@Deprecated
public abstract class LifecycleApiObserver<T> implements Observer<T>, LifecycleObserver {

    public Disposable disposable;

    public LifecycleApiObserver(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.getLifecycle().addObserver(this);
            }
            else {
                MainScheduler.get().post(() -> lifecycleOwner.getLifecycle().addObserver(this));
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    public final void dispose() {
        // Does nothing before onSubscribe or after an earlier disposal, so it can be called more
        // than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

    @Override
    public void onComplete() {
    }
}
