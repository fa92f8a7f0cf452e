/*
 * A one-shot latch that releases waiters when accept stores an error in error, or when run signals
 * completion with no error.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;

public final class BlockingErrorCatcher extends CountDownLatch implements Consumer<Throwable>, ThrowingAction {
    public Throwable error;

    public BlockingErrorCatcher() {
        super(1);
    }

    @Override
    public void accept(Throwable error) {
        this.error = error;
        this.countDown();
    }

    @Override
    public void run() {
        this.countDown();
    }
}
