/*
 * Wraps OaidManager to expose the device's OAID. isOaidSupported obtains the running Application
 * reflectively through ActivityThread.currentApplication, so callers need no Context. getOaid
 * passes the application context and the manager's own options.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    /**
     * Cached after the first successful lookup, so later calls skip Class.forName.
     */
    public static Method currentApplicationMethod;

    public static final boolean isOaidSupported() {
        Context context = null;
        try {
            if (currentApplicationMethod == null) {
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        // Any reflection failure has already been logged and is reported as unsupported instead of
        // being thrown.
        if (context == null) {
            return false;
        }
        return OaidManager.getInstance().isSupported(context, false);
    }

    public static String getOaid(Context context) {
        OaidManager oaidManager = OaidManager.getInstance();
        return oaidManager.getOaid(context.getApplicationContext(), oaidManager.options);
    }
}
