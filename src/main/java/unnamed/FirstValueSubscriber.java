/*
 * Keeps the first value a BlockingSubscriber receives, then disposes the subscription and releases
 * the waiter. An error is recorded only if no value arrived first.
 */
package unnamed;

public final class FirstValueSubscriber<T> extends BlockingSubscriber<T> {
    @Override
    public void onError(Throwable throwable) {
        // An error that follows a value is ignored, but countDown still runs, so a waiter is never
        // left blocked.
        if (this.value == null) {
            this.error = throwable;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        // A null value field means nothing has been taken yet, so any later onNext call does
        // nothing.
        if (this.value == null) {
            this.value = t;
            this.subscription.dispose();
            countDown();
        }
    }
}
