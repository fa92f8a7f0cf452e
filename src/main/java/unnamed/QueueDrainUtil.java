/*
 * Helpers for draining queues into stream consumers. drain and postCompleteRequest share a
 * requested counter whose top bit marks completion, and whichever call finds the other's state in
 * place runs drainRequested. drainLoop polls a queue into an observer until the source is done,
 * has failed or is cancelled, and loops again while DrainState.leave reports missed signals.
 */
package unnamed;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainUtil {

    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        // A negative hint selects an unbounded queue and passes its magnitude, so -16 passes 16.
        if (capacityHint < 0) {
            return new UnboundedQueue<T>(-capacityHint);
        }
        return new SpscArrayQueue<T>(capacityHint);
    }

    public static boolean safeGetAsBoolean(ThrowingBooleanSupplier supplier) {
        try {
            return supplier.getAsBoolean();
        } catch (Throwable e) {
            ExceptionUtil.throwIfFatal(e);
            return true;
        }
    }

    // The highest bit of the requested amount marks completion, the other bits hold the requested count.
    public static <T> void drain(StreamSubscriber<? super T> sub, Queue<T> q, AtomicLong requested, ThrowingBooleanSupplier isCancelled) {
        if (q.isEmpty()) {
            sub.onComplete();
            return;
        }
        // A true result means the subscriber was completed or a cancel was seen, so nothing is
        // left to do.
        if (drainRequested(requested.get(), sub, q, requested, isCancelled)) {
            return;
        }

        long r;
        long u;
        do {
            r = requested.get();
            if ((r & Long.MIN_VALUE) != 0L) {
                return;
            }
            u = r | Long.MIN_VALUE;
        } while (!requested.compareAndSet(r, u));
        // With demand left over, draining goes on from the marked value. With none, it waits for
        // postCompleteRequest to add demand.
        if (r != 0L) {
            drainRequested(u, sub, q, requested, isCancelled);
        }
    }

    public static <T> boolean drainRequested(long n0, StreamSubscriber<? super T> sub, Queue<T> q, AtomicLong requested, ThrowingBooleanSupplier isCancelled) {
        long mr = n0;
        final long clearMask = Long.MAX_VALUE;
        // emitted count, starting with the completion bit of the current state
        long e = mr & Long.MIN_VALUE;

        for (; ; ) {

            // e and mr both carry the completion bit, so e reaching mr means the requested count
            // was emitted: mr = MIN_VALUE|3 stops after three items.
            while (e != mr) {
                if (safeGetAsBoolean(isCancelled)) {
                    return true;
                }
                T v = q.poll();

                if (v == null) {
                    sub.onComplete();
                    return true;
                }

                sub.onNext(v);

                e++;
            }

            if (safeGetAsBoolean(isCancelled)) {
                return true;
            }
            if (q.isEmpty()) {
                sub.onComplete();
                return true;
            }

            // If more demand arrived meanwhile, mr no longer equals e and the loop goes on.
            // Otherwise the emitted count, with the bit masked off, is subtracted, and zero demand
            // left returns false.
            mr = requested.get();
            if (mr == e) {
                mr = requested.addAndGet(-(e & clearMask));
                if ((mr & clearMask) == 0L) {
                    return false;
                }
                e = mr & Long.MIN_VALUE;
            }
        }
    }

    public static <T> boolean postCompleteRequest(long n, StreamSubscriber<? super T> sub, Queue<T> q, AtomicLong requested, ThrowingBooleanSupplier isCancelled) {
        for (; ; ) {
            long r = requested.get();

            long u = RequestMath.addCap(r & Long.MAX_VALUE, n);

            if (requested.compareAndSet(r, u | (r & Long.MIN_VALUE))) {
                // The value MIN_VALUE means completion is marked with no outstanding demand, so
                // this request restarts draining with exactly n.
                if (r == Long.MIN_VALUE) {
                    drainRequested(n | Long.MIN_VALUE, sub, q, requested, isCancelled);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static void requestAmount(StreamSubscription subscription, int prefetch) {
        subscription.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }

    public static <T, U> boolean checkTerminated(boolean d, boolean empty, Observer<?> observer, boolean delayError, SimpleQueue<?> q, Disposable disposable, DrainState<T, U> s) {
        if (s.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }

        if (d) {
            // With delayError, termination waits until the queue is empty and then reports any
            // stored error. Without it, an error ends at once and clears the queued items.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = s.error();
                    if (err != null) {
                        observer.onError(err);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = s.error();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(err);
                    return true;
                } else if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    public static <T, U> void drainLoop(PollableQueue<T> q, Observer<? super U> observer, boolean delayError, Disposable disposable, DrainState<T, U> s) {
        // Starts at 1 for this call's own entry; leave subtracts what was handled, and zero means
        // no signal arrived while draining.
        int missed = 1;

        for (; ; ) {
            if (checkTerminated(s.done(), q.isEmpty(), observer, delayError, q, disposable, s)) {
                return;
            }

            for (; ; ) {
                // done is read before polling, so a done flag followed by an empty poll proves
                // nothing remains.
                boolean d = s.done();
                T v = q.poll();

                boolean empty = v == null;

                if (checkTerminated(d, empty, observer, delayError, q, disposable, s)) {
                    return;
                }

                if (empty) {
                    break;
                }

                s.accept(observer, v);
            }

            missed = s.leave(-missed);
            if (missed == 0) {
                break;
            }
        }

    }
}
