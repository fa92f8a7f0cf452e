/*
 * Holds one shared manager through instance, with a lazily made UpnpServiceImpl used both for
 * searching and for every controller it creates. startSearch tells the listeners that the search
 * began, reports at once any devices the service already knows, and schedules finishSearch on the
 * main-thread handler SEARCH_MILLIS later. finishSearch reads the devices again and hands the full
 * list to every listener. Only one controller is current; making a new one lets the previous one
 * go.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.dlna.DeviceInfo;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the media renderers on the network and keeps the controller of the one being cast to.
 * A search runs for SEARCH_MILLIS; its listeners hear it start, each new set of devices, and its
 * end, on the main thread.
 */
public class DlnaManager {
    public static final long SEARCH_MILLIS = 8000;

    public static final DlnaManager instance = new DlnaManager();

    public final List<DeviceSearchListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one object so removeCallbacks can find the posted runnable; a fresh method reference
     * would not match it.
     */
    public final Runnable finishSearch = this::finishSearch;
    public UpnpServiceImpl upnpService;
    public DlnaController currentController;
    public List<DeviceInfo> devices = new ArrayList<>();

    public static DlnaManager getInstance() {
        return instance;
    }

    public void addSearchListener(DeviceSearchListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears an event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSearchListener(DeviceSearchListener listener) {
        listeners.remove(listener);
    }

    public void startSearch(Context context) {
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl();
        }
        // Drops a pending finish, so a search started again runs its full 8000 ms from now instead
        // of ending early.
        handler.removeCallbacks(finishSearch);
        // Listeners are called over a copy, so one may add or remove listeners while being told.
        for (DeviceSearchListener listener : new ArrayList<>(listeners)) {
            listener.onSearchStarted();
        }
        upnpService.search();
        List<DeviceInfo> found = foundDevices();
        if (!found.isEmpty()) {
            devices = found;
            for (DeviceSearchListener listener : new ArrayList<>(listeners)) {
                listener.onDevicesFound(found);
            }
        }
        handler.postDelayed(finishSearch, SEARCH_MILLIS);
    }

    public void restartSearch() {
        startSearch(null);
    }

    public void finishSearch() {
        // Replaces the list even when nothing was found, so listeners then get an empty list.
        devices = foundDevices();
        for (DeviceSearchListener listener : new ArrayList<>(listeners)) {
            listener.onSearchFinished(devices);
        }
    }

    public List<DeviceInfo> foundDevices() {
        List<DeviceInfo> found = new ArrayList<>();
        if (upnpService != null) {
            for (Device device : upnpService.getDevices()) {
                found.add(new DeviceInfo(device));
            }
        }
        return found;
    }

    /** A controller for the device, which becomes the one cast to; the one before is let go. */
    public DlnaController createController(DeviceInfo device) {
        if (currentController != null) {
            release(currentController);
        }
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl();
        }
        currentController = new DlnaController(upnpService, device);
        return currentController;
    }

    public DlnaController getCurrentController() {
        return currentController;
    }

    public DlnaController getController() {
        return currentController;
    }

    public void release(DlnaController controller) {
        // Releasing a controller that is no longer current leaves the current one in place.
        if (controller != null && controller == currentController) {
            currentController = null;
        }
    }

    public void releaseController(DlnaController controller) {
        release(controller);
    }
}
