/*
 * Runnable that runs the wrapped task; the manager argument is accepted but not stored.
 */
package unnamed;

public class TaskRunnable implements Runnable {
   public final com.xiaomi.push.bp task;

   public TaskRunnable(com.xiaomi.clientreport.manager.a manager, com.xiaomi.push.bp task) {
      this.task = task;
   }

   @Override
   public void run() {
      this.task.run();
   }
}
