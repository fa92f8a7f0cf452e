package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, after the current one.
 */
public class AppExecutor {

    private static final AppExecutor INSTANCE = new AppExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
