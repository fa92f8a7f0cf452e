/*
 * Runs a queued task and routes its outcome. The task is marked running and executed through a
 * holder. Then one of success, pause or error is delivered, except that a cancelled result without
 * an error delivers nothing. Priority and sequence are copied from the task at construction.
 */
package unnamed;

import com.vallenix.taskqueue.core.Priority;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.CancellationException;

public class PriorityTaskRunnable implements Runnable {
    public final Priority priority;
    public final Task task;
    public final int order;

    public PriorityTaskRunnable(Task task) {
        this.task = task;
        this.priority = task.getPriority();
        this.order = task.getSequence();
    }

    @Override
    public void run() {
        this.task.setStatus(Status.RUNNING);
        TaskHolder holder = TaskHolder.of(this.task);
        TaskResult taskResult = holder.execute();
        if (taskResult.isSuccess()) {
            this.task.deliverSuccess();
        } else if (taskResult.isPaused()) {
            this.task.deliverPause();
        } else if (taskResult.getError() != null) {
            this.task.deliverError(taskResult.getError());
        } else if (!taskResult.isCancelled()) {
            this.task.deliverError(new TaskException(new CancellationException()));
        }
    }
}
