/*
 * Callbacks for device search: one when a search starts, then lists of devices added or removed.
 */
package unnamed;

import com.vallenix.android.dlna.DeviceInfo;

import java.util.List;

public interface DlnaDeviceListener {

    void onSearchStart();

    void onDevicesAdded(List<DeviceInfo> deviceInfos);

    void onDevicesRemoved(List<DeviceInfo> deviceInfos);
}
