package unnamed;

import io.reactivex.Scheduler;

/**
 * {@link Schedulers} under its short name.
 */
public final class sv8 {

    public static Scheduler b() {
        return Schedulers.b();
    }

    public static Scheduler c() {
        return Schedulers.trampoline();
    }
}
