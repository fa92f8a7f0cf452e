/*
 * Packet subclass whose a_9 returns bytes from a builder filled with a value from the push
 * service. On any exception it logs the message and returns null.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.Map;

public class ObbPacket extends com.xiaomi.push.fw {
    public ObbPacket(XMPushService xMPushService, Map map, int i, String str, com.xiaomi.push.fz fzVar) {
        super(map, i, str, fzVar);
    }

    @Override
    public byte[] a_9() {
        try {
            com.xiaomi.push.dw.b builder = new com.xiaomi.push.dw.b();
            builder.a(com.xiaomi.push.service.bv.a().a_10());
            return builder.a();
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a_9("getOBBString err: " + e.toString());
            return null;
        }
    }
}
