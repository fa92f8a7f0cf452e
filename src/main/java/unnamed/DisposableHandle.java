/*
 * Joins RxJava's queue-fusion contract and Disposable in one interface.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

public interface DisposableHandle<T> extends QueueFuseable<T>, Disposable {
}
