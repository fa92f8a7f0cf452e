package unnamed;

import io.reactivex.Scheduler;

/**
 * Schedulers for the work of a stream and for delivering its results to the screen.
 */
public class RxSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler newThread() {
        return Schedulers.newThread();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler observeScheduler() {
        return MainScheduler.get();
    }
}
