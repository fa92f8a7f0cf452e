/*
 * Serializes onNext against terminal events for an Observer, or a Reactive Streams Subscriber,
 * that may be signalled from more than one thread. Each method shares a wip counter and an
 * AtomicThrowable with its caller. wip is 1 while a value is being emitted. A terminal call that
 * finds wip nonzero only increments it, and the emitting thread then delivers the terminal event.
 * The Single-suffixed methods repeat the same logic for a Subscriber.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class ObserverDrainHelper {

    public static void drainComplete(Observer<?> actual,
                                     AtomicInteger wip, AtomicThrowable error) {
        // getAndIncrement returning 0 means no value is in flight, so the terminal event is
        // delivered here. Otherwise the drainNext that is running sees the increment and delivers
        // it. An error added earlier takes precedence over completion.
        if (wip.getAndIncrement() == 0) {

            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void drainCompleteSingle(Subscriber<?> actual,
                                     AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {

            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void drainError(Observer<?> actual, Throwable t,
                                  AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the error has been terminated, so late errors are sent to
        // RxJavaPlugins instead of downstream.
        if (error.addThrowable(t)) {

            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static void drainErrorSingle(Subscriber<?> actual, Throwable t,
                                  AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(t)) {

            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static <T> void drainNext(Observer<? super T> actual, T value, AtomicInteger wip, AtomicThrowable error) {
        // A value is emitted only if wip moves from 0 to 1; once a terminal event has incremented
        // wip, later values are dropped. Example: drainComplete runs during onNext and moves wip
        // from 1 to 2. decrementAndGet then returns 1, so completion is sent here.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    public static <T> void drainNextSingle(Subscriber<? super T> actual, T value, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

}
