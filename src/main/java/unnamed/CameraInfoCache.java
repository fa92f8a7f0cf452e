/*
 * Caches camera characteristics per camera id on top of a CameraManagerWrapper, and forwards id
 * listing, camera opening and availability-callback registration straight to that wrapper. The
 * factory methods build the wrapper by passing a Context and a Handler to l8.a; from supplies the
 * Handler returned by mh.a(). getCameraCharacteristics checks the map while holding the map's own
 * monitor and asks the wrapper only on a miss, so later calls for the same id return the stored
 * object. ExecutorAvailabilityCallback relays availability events onto an Executor until disable()
 * is called.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Wrapper over CameraManager that caches CameraCharacteristics.
 */
@RequiresApi(21)
public final class CameraInfoCache {
    /**
     * Every camera operation of this class goes through this wrapper; the class adds only
     * memoisation of characteristics on top of it.
     */
    public final CameraManagerWrapper cameraManagerWrapper;
    /**
     * Keyed by camera id string, in a small ArrayMap sized for a handful of cameras. No shown
     * method removes entries, so a value stays cached for the life of this instance.
     */
    @GuardedBy("mCameraCharacteristicsMap")
    public final Map<String, e8> cameraCharacteristicsCache =
            new ArrayMap<>(4);

    /**
     * Interface used to wrap CameraManager.
     */
    public interface CameraManagerWrapper {

        /**
         * See {@link CameraManager#getCameraIdList()}.
         */
        @NonNull
        String[] getCameraIdList() throws CameraAccessExceptionCompat;

        /**
         * See {@link CameraManager#getCameraCharacteristics(String)}.
         */
        @NonNull
        CameraCharacteristics getCameraCharacteristics(@NonNull String cameraId)
                throws CameraAccessExceptionCompat;

        /**
         * See {@link CameraManager#openCamera(String, CameraDevice.StateCallback, Handler)}.
         */
        @RequiresPermission("android.permission.CAMERA")
        void openCamera(@NonNull String cameraId, @NonNull Executor executor,
                @NonNull CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat;

        /**
         * See
         * {@link CameraManager#registerAvailabilityCallback(Executor, CameraManager.AvailabilityCallback)}.
         */
        void registerAvailabilityCallback(@NonNull Executor executor,
                @NonNull CameraManager.AvailabilityCallback callback);

        /**
         * See {@link CameraManager#unregisterAvailabilityCallback(CameraManager.AvailabilityCallback)}.
         */
        void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback callback);
    }

    public CameraInfoCache(CameraManagerWrapper wrapper) {
        cameraManagerWrapper = wrapper;
    }

    /** Create a new cache instance for given Context. */
    @NonNull
    public static CameraInfoCache from(@NonNull Context context) {
        return create(context, mh.a());
    }

    /** Creates a cache instance for given Context and Handler. */
    @NonNull
    public static CameraInfoCache create(@NonNull Context context, @NonNull Handler compatHandler) {
        return new CameraInfoCache(l8.a(context, compatHandler));
    }

    /** See {@link CameraManager#getCameraCharacteristics}. */
    @NonNull
    public e8 getCameraCharacteristics(@NonNull String cameraIdString)
            throws CameraAccessExceptionCompat {
        // The whole lookup-then-fetch runs under the map's monitor, so two threads asking for the
        // same uncached id cause one wrapper call; in exchange, a slow fetch also blocks lookups
        // for other ids.
        synchronized (cameraCharacteristicsCache) {
            e8 cameraCharacteristics =
                    cameraCharacteristicsCache.get(cameraIdString);
            if (cameraCharacteristics == null) {
                try {
                    // The wrapper's CameraCharacteristics are handed to e8.c, and that result is
                    // what gets stored and returned.
                    cameraCharacteristics =
                            e8.c(
                                    cameraManagerWrapper.getCameraCharacteristics(cameraIdString));
                    // Only reached when the fetch succeeded: if the wrapper throws, or an
                    // AssertionError is converted below, nothing is stored and the next call for
                    // that id tries again.
                    cameraCharacteristicsCache.put(cameraIdString, cameraCharacteristics);
                } catch (AssertionError e) {
                    // Convert the AssertionError to CameraAccessExceptionCompat.
                    throw new CameraAccessExceptionCompat(10002,
                            e.getMessage(),
                            e);
                }
            }
            return cameraCharacteristics;
        }
    }

    /** See {@link CameraManager#getCameraIdList}. */
    @NonNull
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        // Not cached: each call asks the wrapper again.
        return cameraManagerWrapper.getCameraIdList();
    }

    /** See {@link CameraManager#openCamera}. */
    @RequiresPermission("android.permission.CAMERA")
    public void openCamera(
            @NonNull String cameraId,
            @NonNull Executor executor,
            @NonNull CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {

        cameraManagerWrapper.openCamera(cameraId, executor, callback);
    }

    /**
     * See
     * {@link CameraManager#registerAvailabilityCallback(Executor, CameraManager.AvailabilityCallback)}
     */
    public void registerAvailabilityCallback(@NonNull Executor executor,
            @NonNull CameraManager.AvailabilityCallback callback) {
        cameraManagerWrapper.registerAvailabilityCallback(executor, callback);
    }

    /** See {@link CameraManager#unregisterAvailabilityCallback}. */
    public void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback callback) {
        cameraManagerWrapper.unregisterAvailabilityCallback(callback);
    }

    /**
     * Wraps a caller's AvailabilityCallback so each event is re-posted onto the given executor,
     * with a flag that lets the owner stop further dispatch.
     */
    @RequiresApi(21)
    public static final class ExecutorAvailabilityCallback extends CameraManager.AvailabilityCallback  {
        public final Executor executor;
        public final CameraManager.AvailabilityCallback callback;
        public final Object lock = new Object();
        @GuardedBy("mLock")
        public boolean disabled = false;

        public ExecutorAvailabilityCallback(@NonNull Executor executor,
                @NonNull CameraManager.AvailabilityCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        /**
         * The flag is set under the same lock the event methods hold, so once this returns no
         * event method will post a new task; tasks already handed to the executor still run.
         */
        public void disable() {
            synchronized (lock) {
                disabled = true;
            }
        }

        @RequiresApi(29)
        @Override
        public void onCameraAccessPrioritiesChanged() {
            // All three event methods check the flag and post inside the lock, so a concurrent
            // disable() cannot fall between the check and the post.
            synchronized (lock) {
                if (!disabled) {
                    // The wrapped callback is passed to y7.a on the executor rather than here;
                    // this override needs API 29.
                    executor.execute(() -> y7.a(callback));
                }
            }
        }

        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            synchronized (lock) {
                if (!disabled) {
                    // The lambda captures cameraId, so the later run on the executor reports the
                    // id of this event.
                    executor.execute(() -> callback.onCameraAvailable(cameraId));
                }
            }
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            synchronized (lock) {
                if (!disabled) {
                    executor.execute(() -> callback.onCameraUnavailable(cameraId));
                }
            }
        }
    }
}
