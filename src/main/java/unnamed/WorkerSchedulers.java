package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that requests and file work run on, off the main thread.
 */
public final class WorkerSchedulers {

    private WorkerSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
