/*
 * Adapts the platform CameraManager to a compat interface: camera callbacks go to caller-chosen
 * executors, while the platform invokes them on one shared handler. Each method forwards to the
 * system camera service and rethrows CameraAccessException as CameraAccessExceptionCompat. The
 * implParams object must be a CallbackRegistry. The registry holds the handler and maps each
 * caller's availability callback to its wrapper, so registering a callback twice reuses one
 * wrapper and unregistering can find and disable it. create builds that registry. The constructor
 * stores implParams without checking it, and methods that cast it fail with ClassCastException if
 * it is any other object.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@RequiresApi(21)
public class CameraManagerCompatImpl implements CameraManagerCompat.CameraManagerCompatImpl {

    /**
     * Holds the state shared by one manager: the handler that the platform uses to call wrappers,
     * and the map from callbacks to wrappers. Code reads and writes the map only inside a
     * synchronized block on the map itself.
     */
    public static final class CallbackRegistry {
        public final Handler handler;

        @GuardedBy("mWrapperMap")
        public final Map<CameraManager.AvailabilityCallback,
                CameraManagerCompat.AvailabilityCallbackWrapper> callbackMap = new HashMap<>();

        public CallbackRegistry(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    public final CameraManager cameraManager;

    public final Object wrapper;

    @NonNull
    public static CameraManagerCompatImpl create(@NonNull Context context, @NonNull Handler compatHandler) {
        return new CameraManagerCompatImpl(context, new CallbackRegistry(compatHandler));
    }

    public CameraManagerCompatImpl(@NonNull Context context, @Nullable Object implParams) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        wrapper = implParams;
    }

    @Override
    public void registerAvailabilityCallback(@NonNull Executor executor,
            @NonNull CameraManager.AvailabilityCallback availabilityCallback) {

        // This explicit check turns a null executor into IllegalArgumentException before any
        // registry work is done.
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }
        CallbackRegistry registry = (CallbackRegistry) wrapper;
        CameraManagerCompat.AvailabilityCallbackWrapper availabilityCallbackWrapper = null;

        // A null callback skips the map, and the platform then receives a null wrapper.
        if (availabilityCallback != null) {
            synchronized (registry.callbackMap) {
                availabilityCallbackWrapper = registry.callbackMap.get(availabilityCallback);
                // The first executor given for a callback is kept. A later registration with
                // another executor reuses the earlier wrapper and ignores the new executor.
                if (availabilityCallbackWrapper == null) {
                    // Only add wrapper when wrapper is not present. Otherwise the old wrapper
                    // will be overwritten.
                    availabilityCallbackWrapper =
                            new CameraManagerCompat.AvailabilityCallbackWrapper(executor, availabilityCallback);
                    registry.callbackMap.put(availabilityCallback, availabilityCallbackWrapper);
                }
            }
        }

        // The platform receives the wrapper even when it was reused, so it always sees the same
        // wrapper object for a given callback.
        cameraManager.registerAvailabilityCallback(availabilityCallbackWrapper,
                registry.handler);
    }

    @Override
    @NonNull
    public CameraCharacteristics getCameraCharacteristics(@NonNull String cameraId)
            throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    @RequiresPermission(Manifest.permission.CAMERA)
    public void openCamera(@NonNull String cameraId, @NonNull Executor executor,
            @NonNull CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat {
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(callback);

        // The caller's executor and callback are paired in a wrapper, and the platform invokes
        // that wrapper on the registry handler.
        CameraDeviceCompat.StateCallbackWrapper wrapper =
                new CameraDeviceCompat.StateCallbackWrapper(executor, callback);
        CallbackRegistry registry = (CallbackRegistry) this.wrapper;
        try {
            cameraManager.openCamera(cameraId, wrapper, registry.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    @NonNull
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback availabilityCallback) {
        CameraManagerCompat.AvailabilityCallbackWrapper availabilityCallbackWrapper = null;
        if (availabilityCallback != null) {
            CallbackRegistry registry = (CallbackRegistry) wrapper;
            synchronized (registry.callbackMap) {
                // Removing the mapping means a later register builds a fresh wrapper that uses its
                // new executor.
                availabilityCallbackWrapper = registry.callbackMap.remove(availabilityCallback);
            }
        }
        // For a known callback, its wrapper is disabled before it is unregistered. For an unknown
        // or null callback, the platform receives null.
        if (availabilityCallbackWrapper != null) {
            availabilityCallbackWrapper.disable();
        }
        cameraManager.unregisterAvailabilityCallback(availabilityCallbackWrapper);
    }
}
