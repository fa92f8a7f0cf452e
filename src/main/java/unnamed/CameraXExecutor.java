/*
 * Runs submitted tasks on a fixed pool of two worker threads that belong to a single lazily
 * created instance reached through getInstance. Each execute call passes its Runnable straight to
 * that pool, so two tasks can run at the same time, one on each thread, and tasks are not
 * serialized.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An {@link Executor} exclusively for running CameraX operations.
 */
@RequiresApi(21)
public final class CameraXExecutor implements Executor {

    /**
     * Declared volatile so that the unsynchronized read in getInstance sees a fully constructed
     * instance that another thread published.
     */
    public static volatile Executor instance = null;

    public CameraXExecutor() {
    }

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // This is double-checked locking. The second null test inside the lock stops two callers
        // that both saw null from each creating an instance.
        synchronized (CameraXExecutor.class) {
            if (instance == null) {
                instance = new CameraXExecutor();
            }
        }
        return instance;
    }

    public final ExecutorService executorService =
            Executors.newFixedThreadPool(
                    2,
                    new ThreadFactory() {
                        public final AtomicInteger threadCount = new AtomicInteger(0);

                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread thread = new Thread(runnable);
                            // Threads are named CameraX-camerax_io_0, then CameraX-camerax_io_1,
                            // and so on, because the counter starts at zero and goes up once for
                            // each thread the pool creates.
                            thread.setName(
                                    String.format(Locale.US, "CameraX-camerax_io_%d", threadCount.getAndIncrement()));
                            return thread;
                        }
                    });

    @Override
    public void execute(@NonNull Runnable command) {
        executorService.execute(command);
    }
}
