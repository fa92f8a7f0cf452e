package unnamed;

import android.content.Context;

import com.tencent.tauth.Tencent;

/**
 * The QQ share SDK's setup: the app id that the QQ and Qzone channels share under.
 */
public final class TencentShare {

    public static String appId;
    public static Tencent tencent;

    private TencentShare() {
    }

    public static void init(String qqAppId) {
        appId = qqAppId;
        tencent = null;
    }

    public static synchronized Tencent getTencent(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance(appId, context.getApplicationContext());
        }
        return tencent;
    }
}
