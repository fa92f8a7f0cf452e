package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, in the order they were given.
 */
public class MainThreadRunner {
    public static final MainThreadRunner instance = new MainThreadRunner();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadRunner getInstance() {
        return instance;
    }

    public void run(Runnable task) {
        handler.post(task);
    }
}
