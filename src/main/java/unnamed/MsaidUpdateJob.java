/*
 * A settings-store task that detects a changed MSAID and reports it to the push service. It reads
 * the stored value and the provider's current one. On a change it saves the new value, builds a
 * ClientInfoUpdate message, wraps it in a Notification container for this package and sends the
 * serialized bytes.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

public final class MsaidUpdateJob extends com.xiaomi.push.service.bx.a {
    public final com.xiaomi.push.service.t config;
    public final XMPushService service;

    public MsaidUpdateJob(String mName, long mTimeInterval, XMPushService xmPushService,
            com.xiaomi.push.service.t clientConfig) {
        super(mName, mTimeInterval);
        this.service = xmPushService;
        this.config = clientConfig;
    }

    @Override
    public void a(com.xiaomi.push.service.bx settingStore) {
        com.xiaomi.push.az msaidProvider = com.xiaomi.push.az.a(this.service);
        String storedMsaid = settingStore.a("MSAID", "msaid");
        String currentMsaid = msaidProvider.a();
        // TextUtils.equals is null-safe, so a missing stored value with a non-empty current one
        // counts as a change. An empty current value never overwrites the stored one.
        if (!TextUtils.isEmpty(currentMsaid) && !TextUtils.equals(storedMsaid, currentMsaid)) {
            // The value is saved before sending, so the next run sees no change even if this send
            // throws.
            settingStore.a("MSAID", "msaid", currentMsaid);
            com.xiaomi.push.ig igVar = new com.xiaomi.push.ig();
            igVar.b(this.config.d);
            igVar.c(com.xiaomi.push.hr.ClientInfoUpdate.a_7);
            igVar.a(com.xiaomi.push.service.bd.a());
            igVar.a(new HashMap());
            msaidProvider.a(igVar.a_8());
            byte[] payload = com.xiaomi.push.ir.a(PushPacketHelper.buildContainer(this.service.getPackageName(), this.config.d, igVar, com.xiaomi.push.hh.Notification));
            XMPushService xMPushService = this.service;
            xMPushService.a(xMPushService.getPackageName(), payload, true);
        }
    }
}
