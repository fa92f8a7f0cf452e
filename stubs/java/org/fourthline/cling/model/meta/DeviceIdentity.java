// Stand-in for Cling's DeviceIdentity (the UPnP library is not served): two identities are equal
// when their unique device names are.
package org.fourthline.cling.model.meta;

public class DeviceIdentity {
    public final String udn;

    public DeviceIdentity(String udn) {
        this.udn = udn;
    }

    public String getUdn() {
        return udn;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceIdentity && udn.equals(((DeviceIdentity) o).udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }
}
