/*
 * Adapts a StreamSource into an ApiObservable. Each subscriber is wrapped in a SourceSubscriber
 * that forwards items, errors and completion one to one. On subscription it requests an unbounded
 * number of items. Disposing cancels the upstream subscription and marks it with the CANCELLED
 * sentinel.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class PublisherObservable<T> extends ApiObservable<T> {

    public final StreamSource<? extends T> source;

    public PublisherObservable(StreamSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new SourceSubscriber<>(observer));
    }

    public static final class SourceSubscriber<T> implements StreamSubscriber<T>, Disposable {

        public final Observer<? super T> downstream;

        public Subscription upstream;

        public SourceSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // dispose must follow onSubscribe, since upstream is null until then.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate accepts only the first subscription and rejects any later one.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                // upstream is set before downstream.onSubscribe so that a dispose made from inside
                // that callback reaches the real subscription. The request comes last so that no
                // items arrive before the downstream is ready.
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
