/*
 * Observer base that keeps the first upstream Disposable and then calls the onStart hook;
 * EndConsumerHelper rejects any later subscription.
 */
package unnamed;

import io.reactivex.internal.util.EndConsumerHelper;

public abstract class StartableObserver<T> implements Observer<T> {

    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable d) {
        if (EndConsumerHelper.validate(upstream, d, getClass())) {
            upstream = d;
            onStart();
        }
    }

    public void onStart() {}

}
