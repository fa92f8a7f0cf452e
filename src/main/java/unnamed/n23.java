package unnamed;

import io.reactivex.Scheduler;

/**
 * The main-thread scheduler (rxandroid's AndroidSchedulers) under its short name: a gives it.
 */
public final class n23 {

    private n23() {
    }

    public static Scheduler a() {
        return MainScheduler.get();
    }
}
