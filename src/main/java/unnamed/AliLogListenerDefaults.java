/*
 * Supplies empty default bodies for three AliLogClient.AliLogListener callbacks, so each one does
 * nothing unless the listener overrides it.
 */
package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;

public final class AliLogListenerDefaults {
    public static void $default$onClientCreated(AliLogClient.AliLogListener _this) {
    }

    public static void $default$onRefreshTokenStart(AliLogClient.AliLogListener _this) {
    }

    public static void $default$onRefreshTokenSucc(AliLogClient.AliLogListener _this) {
    }
}
