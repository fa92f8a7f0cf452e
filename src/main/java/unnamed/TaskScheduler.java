/*
 * A lazily made singleton wrapping one main-looper Handler, so tasks posted from any thread run on
 * the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public class TaskScheduler {
    public static volatile TaskScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        // Double-checked: the volatile field and the second check under the lock keep racing
        // threads to one instance.
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
