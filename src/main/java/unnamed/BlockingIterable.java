/*
 * Turns an observable source into a blocking iterator. Each call to iterator subscribes a new
 * observer to the materialized source, so every value, error and completion arrives as a
 * notification. The observer keeps only the latest undelivered notification in an atomic slot and
 * releases a semaphore permit when the slot goes from empty to filled. hasNext waits on the
 * semaphore, takes that notification and keeps it in current until next consumes it. Errors are
 * rethrown from hasNext, and a completion notification makes hasNext return false.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIterable<T> implements Iterable<T> {
    public final ObservableSource<T> source;

    public BlockingIterable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingObserverIterator<T> o = new BlockingObserverIterator<>();
        ApiObservable.wrap(source).materialize().subscribe(o);
        return o;
    }

    public static final class BlockingObserverIterator<T> extends DisposableObserver<Notification2<T>> implements Iterator<T> {
        public Notification2<T> current;
        public final Semaphore semaphore = new Semaphore(0);
        public final AtomicReference<Notification2<T>> nextValue = new AtomicReference<>();

        @Override
        public boolean hasNext() {
            // An error already held in current is rethrown on every later call, so once failed the
            // iterator stays failed.
            if (this.current != null && this.current.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(this.current.getError());
            }
            if (this.current == null) {
                try {
                    BlockingChecks.checkNotBlocking();
                    this.semaphore.acquire();
                } catch (InterruptedException ex) {
                    // On interrupt the subscription is dropped and the interrupt is stored as the
                    // current error, so later hasNext calls rethrow it instead of waiting again.
                    dispose();
                    this.current = Notification2.createOnError(ex);
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
                // A granted permit means the slot was filled. Emptying it here lets the next
                // onNext release a new permit.
                Notification2<T> notification = nextValue.getAndSet(null);
                this.current = notification;
                if (notification.isOnError()) {
                    throw ExceptionHelper.wrapOrThrow(notification.getError());
                }
            }
            return this.current.isOnNext();
        }

        @Override
        public T next() {
            if (hasNext()) {
                T value = this.current.getValue();
                // Clearing current makes the next hasNext wait for a new notification instead of
                // returning this value again.
                this.current = null;
                return value;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }

        @Override
        public void onNext(Notification2<T> args) {
            // A permit is released only when the slot was empty. A notification that arrives
            // before the previous one was taken replaces it without adding a permit.
            if ((nextValue.getAndSet(args) == null)) {
                this.semaphore.release();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors from a materialized stream arrive as notifications through onNext, so
            // anything reaching here only goes to the global error handler.
            RxPlugins.reportError(throwable);
        }

        @Override
        public void onComplete() {
        }
    }
}
