/*
 * Passes completion and errors to a downstream callback unchanged. Each subscription's disposable
 * is stored in a shared reference, so whoever holds that reference can cancel the current
 * subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwarder implements CompletableCallback {
    public final AtomicReference<io.reactivex.disposables.Disposable> disposableRef;
    public final CompletableCallback downstream;

    public DisposableForwarder(AtomicReference<io.reactivex.disposables.Disposable> d, CompletableCallback s) {
        this.disposableRef = d;
        this.downstream = s;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in the new disposable without disposing the old one. If the reference
        // already holds the disposed marker, the new disposable is disposed at once.
        DisposableHelper.replace(this.disposableRef, d);
    }
}
