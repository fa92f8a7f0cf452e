package unnamed;

import io.reactivex.Scheduler;

/**
 * Schedulers for work off the main thread: RxSchedulers' io(), newThread() and background(), and get().
 */
public final class BackgroundSchedulers extends RxSchedulers {

    public static Scheduler get() {
        return Schedulers.io();
    }
}
