// Stand-in for Cling's UPnP service (the UPnP library is not served): the network this runs on has
// no media renderer, so a search finds no device, and an action sent to a device fails as
// unreachable.
package org.fourthline.cling;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;
import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

public class UpnpServiceImpl {

    public interface Callback {
        void success(ActionInvocation invocation, Object result);

        void failure(ActionInvocation invocation, UpnpOperation operation, String defaultMsg);
    }

    public final List<Device> devices = new ArrayList<>();

    /** Sends a search; the renderers that answer are kept as the found devices (here none answer). */
    public void search() {
    }

    public List<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void execute(Device device, ActionInvocation invocation, Callback callback) {
        callback.failure(invocation, new UpnpOperation(404), "设备无响应");
    }

    public void shutdown() {
        devices.clear();
    }
}
