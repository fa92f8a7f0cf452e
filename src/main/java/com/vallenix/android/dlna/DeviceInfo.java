package com.vallenix.android.dlna;

import org.fourthline.cling.model.meta.Device;

/**
 * A media renderer found on the network, as the cast screens list it.
 */
public class DeviceInfo {
    public final Device device;

    public DeviceInfo(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device.getFriendlyName();
    }
}
