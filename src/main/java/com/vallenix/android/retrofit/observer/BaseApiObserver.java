/*
 * Narrows BaseObserver so subclasses receive items through onResult. The final onData forwards
 * each item there, and onResult defaults to onSuccess, which BaseObserver leaves inert while
 * onNext is dispatching. The constructors default the dispose event to ON_DESTROY.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseApiObserver<T> extends BaseObserver<T> {

    /** Observers of the other form override onSuccess instead. */
    public void onResult(@NonNull T t) {
        onSuccess(t);
    }

    public BaseApiObserver() {
        this(null);
    }

    public BaseApiObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseApiObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super(lifecycleOwner, event);
    }

    @Override
    public final void onData(@NonNull T t) {
        this.onResult(t);
    }
}
