/*
 * Chooses a Platform by the device's SDK level: below 5 gives CupcakePlatform, 5 to 7 gives
 * EclairPlatform, and 8 or higher gives FroyoPlatform, so SDK 7 yields EclairPlatform. The chosen
 * platform is configured before it is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class PlatformFactory {

    public static Platform create(Context context, PlatformConfig socialSharerConfig) {
        Platform platform;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 5) {
            platform = new CupcakePlatform(context);
        } else if (sdkVersion < 8) {
            platform = new EclairPlatform(context);
        } else {
            platform = new FroyoPlatform(context);
        }
        platform.configure(socialSharerConfig);
        return platform;
    }
}
