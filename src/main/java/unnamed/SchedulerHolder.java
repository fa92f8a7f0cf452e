/*
 * Lazily creates one MainThreadScheduler bound to the main looper and shares it. The volatile
 * field lets the fast path skip locking once the scheduler is set. The null check is repeated
 * inside the lock, so two callers that race still create only one scheduler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import java.util.concurrent.ScheduledExecutorService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class SchedulerHolder {
    public volatile static ScheduledExecutorService mainExecutor;

    public static ScheduledExecutorService getMainExecutor() {
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (SchedulerHolder.class) {
            if (mainExecutor == null) {
                mainExecutor = new MainThreadScheduler(new Handler(Looper.getMainLooper()));
            }
        }
        return mainExecutor;
    }
}
