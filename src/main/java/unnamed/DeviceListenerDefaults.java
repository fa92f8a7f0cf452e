/*
 * Static no-op bodies for two DeviceListener callbacks, taking the listener as first argument so
 * an implementer without its own override can delegate here.
 */
package unnamed;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.device.DeviceListener;

public final class DeviceListenerDefaults {
    public static void $default$onDeviceInfoChanged(DeviceListener listener, DeviceInfo deviceInfo) {
    }

    public static void $default$onDeviceVolumeChanged(DeviceListener listener, int volume, boolean muted) {
    }
}
