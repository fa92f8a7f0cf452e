// Stand-in for Cling's UPnP service (the UPnP library is not served): the network this runs on has
// one media renderer, the stand-in on this machine (StandInRenderer), which a search finds while
// it is switched on and which runs the actions sent to it; an action sent to any other device, or
// to the renderer switched off, fails as unreachable.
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
    public final StandInRenderer renderer = new StandInRenderer();

    /** Sends a search; the renderers that answer are kept as the found devices. */
    public void search() {
        devices.remove(renderer);
        if (StandInRenderer.switchedOn) {
            devices.add(renderer);
        }
    }

    public List<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void execute(Device device, ActionInvocation invocation, Callback callback) {
        if (device == renderer && StandInRenderer.switchedOn) {
            renderer.execute(invocation, callback);
            return;
        }
        callback.failure(invocation, new UpnpOperation(404), "设备无响应");
    }

    public void shutdown() {
        devices.clear();
    }
}
