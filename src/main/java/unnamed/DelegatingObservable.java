package unnamed;

public final class DelegatingObservable<T> extends nr8<T, T> {

    public DelegatingObservable(ao8<T> source) {
        super(source);
    }

    /**
     * Each subscriber gets its own pv8 wrapper, which is subscribed upstream.
     */
    @Override
    public void subscribeActual(ho8<? super T> observer) {
        ao8<T> upstream = this.source;
        pv8<T> wrapper = new pv8<>(observer);
        upstream.subscribe(wrapper);
    }
}
