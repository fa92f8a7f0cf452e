/*
 * Runs submitted tasks one at a time, in submission order, on a backing executor. Each task is
 * wrapped so that when it ends, normally or by throwing, the next queued task is handed over.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

    public final Executor executor;

    public Runnable activeTask;


    public SerialExecutor(@NonNull Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        activeTask = tasks.poll();
        if (activeTask != null) {
            executor.execute(activeTask);
        }
    }


    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });

        // Starts only when idle; otherwise the running task's finally block schedules this one.
        if (activeTask == null) {
            scheduleNext();
        }
    }
}
