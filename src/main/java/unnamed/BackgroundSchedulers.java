package unnamed;

import io.reactivex.Scheduler;

/**
 * Schedulers for work off the main thread.
 */
public final class BackgroundSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler newThread() {
        return Schedulers.newThread();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
