/*
 * A job with id "10054" that logs its start on each run. It builds a cb from two values read off
 * the push service, holding the second only through a WeakReference, and submits it through ci. It
 * then passes "check_time" back to the service.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.push.aj;
import com.xiaomi.push.bw;
import com.xiaomi.push.cb;
import com.xiaomi.push.ci;

import java.lang.ref.WeakReference;

public class DbSizeControlJob extends aj.a {
    public final bw pushService;

    public DbSizeControlJob(bw pushService) {
        this.pushService = pushService;
    }

    @Override
    public String a() {
        return "10054";
    }

    @Override
    public void run() {
        b.c( "exec== DbSizeControlJob");

        // The WeakReference keeps the cb from holding the wrapped object strongly.
        cb cbVar = new cb(bw.a_8(pushService),
                new WeakReference<>(bw.a(pushService)));
        ci.a(bw.a(pushService)).a(cbVar);
        bw.a(pushService, "check_time");
    }
}
