/*
 * Emits one fixed value to its subscriber on the first positive request and then completes. The
 * emitted flag turns later requests into no-ops, and cancel does nothing.
 */
package unnamed;

public final class SingleValueSubscription<T> implements StreamSubscription {
	public final T value;
	public final StreamSubscriber<? super T> subscriber;
	public boolean emitted;

	public SingleValueSubscription(T value, StreamSubscriber<? super T> subscriber) {
		this.value = value;
		this.subscriber = subscriber;
	}

	@Override
	public void request(long n) {
		if (n > 0 && !emitted) {
			emitted = true;
			subscriber.onNext(value);
			subscriber.onComplete();
		}
	}

	@Override
	public void cancel() {
	}
}
