/*
 * Builds an ig action with a map and sends it through ao.a. This happens only when j.d_4() is
 * false and either i.c gives non-null or az.a(...).a_7() is true. The map gets an imei_md5 entry
 * built from bo.a of i.c, with i.e added after a comma, and a space_id entry taken from i.a().
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.ao;
import com.xiaomi.mipush.sdk.b;
import com.xiaomi.push.az;
import com.xiaomi.push.bo;
import com.xiaomi.push.hh;
import com.xiaomi.push.hr;
import com.xiaomi.push.i;
import com.xiaomi.push.ig;
import com.xiaomi.push.j;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

public final class UploadDeviceInfoTask implements Runnable {
    @Override
    public void run() {
        if (!j.d_4() && ((i.c(MiPushClient.sContext) != null) || az.a(MiPushClient.sContext).a_7())) {
            ig action = new ig();
            action.b(b.a_7(MiPushClient.sContext).a_8());
            action.c(hr.ClientInfoUpdate.a_7);
            action.a(bd.a());
            action.a(new HashMap());
            String imei1 = i.c(MiPushClient.sContext);
            // The value stays empty when i.c gives null or empty text, and then the imei_md5 key
            // is left out. i.e is appended only after a non-empty first part, so it is never sent
            // on its own.
            String imeiMd5 = "";
            if (!TextUtils.isEmpty(imei1)) {
                String md5 = bo.a(imei1);
                imeiMd5 = "" + md5;//md5
            }
            String imei2 = i.e(MiPushClient.sContext);
            if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(imei2)) {
                imeiMd5 = imeiMd5 + "," + imei2;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                action.a_8().put("imei_md5", imeiMd5);
            }
            // At the time of this call the map has no space_id entry yet.
            az.a(MiPushClient.sContext).a(action.a_8());
            int spaceId = i.a();
            // A negative i.a() leaves space_id out of the map.
            if (spaceId >= 0) {
                action.a_8().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(action, hh.Notification, false, null);
        }
    }
}
