package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Runs work on the Android main thread (through RxAndroid's main-looper scheduler).
 */
public final class MainScheduler extends Scheduler {

    public static final MainScheduler INSTANCE = new MainScheduler();

    public static MainScheduler get() {
        return INSTANCE;
    }

    public static MainScheduler mainThread() {
        return INSTANCE;
    }

    public static MainScheduler main() {
        return INSTANCE;
    }

    public static MainScheduler scheduler() {
        return INSTANCE;
    }

    public static MainScheduler getScheduler() {
        return INSTANCE;
    }

    public static MainScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return AndroidSchedulers.mainThread().createWorker();
    }

    /**
     * Runs the task on the main thread later, also when called from it.
     */
    public Disposable post(Runnable task) {
        return scheduleDirect(task);
    }

    public Disposable schedule(Runnable task) {
        return scheduleDirect(task);
    }
}
