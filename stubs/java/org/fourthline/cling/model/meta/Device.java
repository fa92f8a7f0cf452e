// Stand-in for Cling's Device (the UPnP library is not served): a device on the network, known by
// its identity and its friendly name.
package org.fourthline.cling.model.meta;

public class Device {
    public final DeviceIdentity identity;
    public final String friendlyName;

    public Device(DeviceIdentity identity, String friendlyName) {
        this.identity = identity;
        this.friendlyName = friendlyName;
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
