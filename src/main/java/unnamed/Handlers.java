package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread on behalf of a screen: the work runs later, and not at all once
 * the screen is gone.
 */
public final class Handlers {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Activity activity, Runnable task) {
        MAIN.post(() -> {
            if (!activity.isDestroyed()) {
                task.run();
            }
        });
    }
}
