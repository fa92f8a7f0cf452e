/*
 * Runnable that runs each job in the owner's job map in order; an exception is logged and skips
 * the remaining jobs, and a(owner, false) is called afterwards either way.
 */
package unnamed;

import java.util.Collection;

public class SyncJobRunner implements Runnable {
    public final com.xiaomi.push.service.bx owner;

    public SyncJobRunner(com.xiaomi.push.service.bx bxVar) {
        this.owner = bxVar;
    }

    @Override
    public void run() {
        try {
            for (com.xiaomi.push.service.bx.a job : (Collection<com.xiaomi.push.service.bx.a>) com.xiaomi.push.service.bx.a_8(this.owner).values()) {
                job.run();
            }
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a_9("Sync job exception :" + e.getMessage());
        }
        com.xiaomi.push.service.bx.a(this.owner, false);
    }
}
