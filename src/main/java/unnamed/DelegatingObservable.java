/*
 * On each subscription, wraps the observer in a new pv8 and subscribes that wrapper to the source
 * Observable.
 */
package unnamed;

public final class DelegatingObservable<T> extends nr8<T, T> {

    public DelegatingObservable(io.reactivex.Observable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ho8<? super T> observer) {
        io.reactivex.Observable<T> upstream = this.source;
        pv8<T> wrapper = new pv8<>(observer);
        upstream.subscribe(wrapper);
    }
}
