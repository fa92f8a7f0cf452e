/*
 * A Runnable that starts the given service intent with the given context. An exception from
 * startService is caught, and its message is passed to b.a_9 instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter implements Runnable {

    public final Context context;
    public final Intent intent;

    public ServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            context.startService(intent);
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a_9(e.getMessage());
        }
    }
}
