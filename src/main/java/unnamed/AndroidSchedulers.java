package unnamed;

import io.reactivex.Scheduler;

/**
 * The main-thread scheduler under RxAndroid's name.
 */
public final class AndroidSchedulers {

    public static Scheduler mainThread() {
        return MainScheduler.get();
    }
}
