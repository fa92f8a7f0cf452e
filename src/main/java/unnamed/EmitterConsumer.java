/*
 * Lets a caller push values into an RxJava ObservableEmitter, possibly throwing.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public interface EmitterConsumer<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
