/*
 * Callback with completion, error and subscription hooks; the subscription hook is handed a
 * Disposable.
 */
package unnamed;

public interface CompletableCallback {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
