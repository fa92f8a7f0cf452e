/*
 * Relays a Single's success or error straight to the downstream observer. On subscription it
 * stores the incoming disposable in a reference shared with whoever created it, instead of passing
 * it downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 将结果转发给下游观察者，订阅时替换共享的 Disposable 引用
 */
public final class SingleObserverDelegate<T> implements SingleResultObserver<T> {

	/**
	 * 订阅时被替换的 Disposable 引用
	 */
	public final AtomicReference<DisposableResource> disposable;
	/**
	 * 观察者
	 */
	public final SingleResultObserver<? super T> downstream;

	public SingleObserverDelegate(final AtomicReference<DisposableResource> disposable, final SingleResultObserver<? super T> downstream) {
		this.disposable = disposable;
		this.downstream = downstream;
	}

	@Override
	public void onError(final Throwable e) {
		downstream.onError(e);
	}

	@Override
	public void onSubscribe(final DisposableResource disposable) {
		// replace leaves any previous value undisposed; if the shared reference already holds the
		// disposed marker, the incoming disposable is disposed at once.
		DisposableHelper.replace(this.disposable, disposable);
	}

	@Override
	public void onSuccess(final T t) {
		downstream.onSuccess(t);
	}
}
