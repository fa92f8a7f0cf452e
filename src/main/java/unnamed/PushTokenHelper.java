package unnamed;

import android.content.Context;

/**
 * The Huawei channel's token (platform 3): a new one is logged and registered, a failure logged.
 */
public class PushTokenHelper {
    public static final int PLAT_HUAWEI = 3;

    public static void saveToken(Context context, String token) {
        PushLogger.logRegistrationId(PLAT_HUAWEI, token);
        PushRegistrar.getInstance().register(context, PLAT_HUAWEI, token);
    }

    public static void logTokenError(Exception e) {
        PushLogger.logRegistrationError(PLAT_HUAWEI, -1, String.valueOf(e.getMessage()));
    }
}
