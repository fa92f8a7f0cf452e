package unnamed;

import com.vallenix.android.dlna.DeviceInfo;

import java.util.List;

/**
 * Follows a search for cast devices: its start, each time more devices answer, and its end with
 * all that were found.
 */
public interface DeviceSearchListener {
    void onSearchStarted();

    void onDevicesFound(List<DeviceInfo> devices);

    void onSearchFinished(List<DeviceInfo> devices);
}
