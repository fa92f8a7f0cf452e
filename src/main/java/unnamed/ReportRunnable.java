/*
 * Adapts a task to Runnable; run calls the task's run on the same thread.
 */
package unnamed;

public class ReportRunnable implements Runnable {
    public final com.xiaomi.push.bq task;

    public ReportRunnable(com.xiaomi.clientreport.manager.a manager, com.xiaomi.push.bq task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
