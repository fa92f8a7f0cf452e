/*
 * Wraps bind-stats handling as a push-service job: running it calls the collector's static handler
 * for the owner given at construction, and a_7 returns a label.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindStatsJob extends XMPushService.j {
    public final BindStatsCollector owner;

    public BindStatsJob(BindStatsCollector owner, int i) {
        super(i);
        this.owner = owner;
    }

    @Override
    public void a() {
        BindStatsCollector.handleBindStats(this.owner);
    }

    @Override
    public String a_7() {
        return "Handling bind stats";
    }
}
