/*
 * Push-service job that sends a payload for a topic through PushSender.l.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushMessageJob extends XMPushService.j {
    public final XMPushService service;
    public final String topic;
    public final byte[] payload;

    public PushMessageJob(XMPushService xMPushService, int i, String str, byte[] bArr) {
        super(i);
        this.service = xMPushService;
        this.topic = str;
        this.payload = bArr;
    }

    @Override
    public String a_7() {
        return "send mi push message";
    }

    @Override
    public void a() {
        try {
            PushSender.l(this.service, this.topic, this.payload);
        } catch (com.xiaomi.push.gg e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            this.service.a(10, e);
        }
    }
}
