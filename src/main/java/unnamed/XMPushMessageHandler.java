/*
 * Handler for an XMPushService that acts on two message codes. Code 17 passes the Intent in obj to
 * the service's onStart with start id 1. Code 18 replies through the sender's replyTo with a
 * Bundle holding a region string under xmsf_region.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.push.service.XMPushService;

public class XMPushMessageHandler extends Handler {
    public final XMPushService service;

    public XMPushMessageHandler(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message != null) {
            // Any Throwable, such as one from a missing replyTo or from an obj that is not an
            // Intent, is caught and dropped.
            try {
                int i = message.what;
                if (i != 17) {
                    if (i == 18) {
                        // The reply is a fresh message whose what is 18, the same code as the
                        // request.
                        Message obtain = Message.obtain(null, 0);
                        obtain.what = 18;
                        Bundle bundle = new Bundle();
                        bundle.putString("xmsf_region", com.xiaomi.push.service.a.a(this.service.getApplicationContext()).a());
                        obtain.setData(bundle);
                        message.replyTo.send(obtain);
                    }
                } else if (message.obj != null) {
                    Intent intent = (Intent) message.obj;
                    this.service.onStart(intent, 1);
                }
            } catch (Throwable unused) {
            }
        }
    }
}
