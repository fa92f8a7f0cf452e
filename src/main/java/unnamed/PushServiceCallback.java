/*
 * Callback holding an XMPushService; when invoked it passes the service to XMPushService.a_10,
 * then submits g(12, null) if bg.a().a_7() is at most zero.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushServiceCallback implements com.xiaomi.push.service.bg.a {
    public final XMPushService service;

    public PushServiceCallback(XMPushService service) {
        this.service = service;
    }

    @Override
    public void a() {
        XMPushService.a_10(service);
        if (com.xiaomi.push.service.bg.a().a_7() <= 0) {
            service.a(service.new g(12, null));
        }

    }
}
