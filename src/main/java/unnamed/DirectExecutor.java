/*
 * Runs every submitted task immediately on the thread that calls execute, through one lazily
 * created shared instance.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

@RequiresApi(21)
public final class DirectExecutor implements Executor {

    public volatile static DirectExecutor instance;

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the lock stops two racing threads from both creating an
        // instance.
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
            return instance;
        }
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
