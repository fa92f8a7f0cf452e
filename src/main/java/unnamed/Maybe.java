package unnamed;

import io.reactivex.Observable;

/** A stream of at most one item, such as the result of a reduce. */
public class Maybe<T> extends ApiObservable<T> {
    public Maybe(Observable<T> source) {
        super(source);
    }
}
