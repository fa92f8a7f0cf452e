package unnamed;

import io.reactivex.Scheduler;

/**
 * RxAndroid's main-thread scheduler under its short name.
 */
public final class qo8 {

    public static Scheduler a() {
        return MainScheduler.INSTANCE;
    }
}
