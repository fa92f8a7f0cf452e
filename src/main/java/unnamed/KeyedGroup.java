/*
 * One keyed group of a group-by stream. It owns RxJava's per-group State and hands subscriptions
 * and every onNext, onError and onComplete to it. Buffering, delivery to the single subscriber and
 * delayed errors are therefore handled by that state, not here.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableGroupBy.GroupBySubscriber;
import io.reactivex.internal.operators.flowable.FlowableGroupBy.State;

public final class KeyedGroup<K, T> extends GroupedObservable<K, T> {

    public final State<T, K> state;

    public KeyedGroup(K key, State<T, K> state) {
        super(key);
        this.state = state;
    }

    public static <T, K> KeyedGroup<K, T> create(K key, int bufferSize, GroupBySubscriber<?, K, T> parent,
            boolean delayError) {
        State<T, K> state = new State<>(bufferSize, parent, key, delayError);
        return new KeyedGroup<>(key, state);
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> observer) {
        state.subscribe(observer);
    }

    public void onComplete() {
        state.onComplete();
    }

    public void onError(Throwable e) {
        state.onError(e);
    }

    public void onNext(T t) {
        state.onNext(t);
    }

}
