package unnamed;

import io.reactivex.Scheduler;

/**
 * Schedulers for work off the main thread under the name some callers use: worker(), and
 * RxSchedulers' background().
 */
public class BackgroundScheduler extends RxSchedulers {

    public static Scheduler worker() {
        return Schedulers.io();
    }
}
