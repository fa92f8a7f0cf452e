/*
 * MaybeObserver that forwards success, error and completion unchanged to a downstream observer,
 * while storing its upstream Disposable in a shared AtomicReference.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceDisposableObserver<R> implements MaybeObserver<R> {

    public final AtomicReference<io.reactivex.disposables.Disposable> upstream;

    public final MaybeObserver<? super R> downstream;

    public ReplaceDisposableObserver(AtomicReference<io.reactivex.disposables.Disposable> parentDisposable, MaybeObserver<? super R> actual) {
        this.upstream = parentDisposable;
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace stores d without disposing the previous value; if the reference already holds
        // the disposed marker, d is disposed at once.
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(R value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
