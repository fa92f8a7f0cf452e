/*
 * Runs the head entry of the queue reached through de.a_7, but only once its d() returns true;
 * that entry is then removed, kept in active, and receives the forwarded b() and c() calls.
 */
package unnamed;

import com.xiaomi.push.de;

public class ChainedTask extends com.xiaomi.push.am.b {
    public com.xiaomi.push.am.b active;
    public final de queue;

    public ChainedTask(de queue) {
        this.queue = queue;
    }

    /**
     * 队首任务满足 d() 时将其移出队列并执行
     */
    @Override
    public void b() {
        de.b subTask = (de.b) de.a_7(queue).peek();
        if (subTask != null && subTask.d()) {
            if (de.a_7(queue).remove(subTask)) {
                active = subTask;
            }
            if (active != null) {
                active.b();
            }
        }
    }

    @Override
    public void c() {
        if (active != null) {
            active.c();
        }
    }
}
