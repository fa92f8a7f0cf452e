package unnamed;

import io.reactivex.Scheduler;

/**
 * RxJava's Schedulers under their short name: a is the computation scheduler, b the io one.
 */
public final class n93 {

    private n93() {
    }

    public static Scheduler a() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
