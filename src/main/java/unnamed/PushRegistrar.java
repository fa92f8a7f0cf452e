package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.vallenix.android.business.push.PushKeApis;

/**
 * Keeps the token that a push platform gave this device and reports it to the server, which sends
 * the user's pushes through that platform. A token already reported is not sent again.
 */
public class PushRegistrar {
    private static final String PREFS = "push.registrar";
    private static final PushRegistrar INSTANCE = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return INSTANCE;
    }

    public static PushKeApis api() {
        return ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", PushKeApis.class);
    }

    public void register(Context context, int plat, String token) {
        if (StringUtils.isEmpty(token)) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "token." + plat;
        if (token.equals(prefs.getString(key, null))) {
            return;
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        api().report(deviceId, plat, token, 1).subscribe(
                rsp -> prefs.edit().putString(key, token).apply(),
                e -> PushLogger.logRegistrationError(plat, -1, String.valueOf(e.getMessage())));
    }
}
