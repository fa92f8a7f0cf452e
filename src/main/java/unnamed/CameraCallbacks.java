/*
 * Merges a list of CameraDevice.StateCallback into one callback. combine picks the cheapest shape
 * for the list: a new no-op callback when it is empty, the element itself when there is one, and
 * otherwise a CombinedCallback. CombinedCallback forwards each camera state event to its stored
 * callbacks in list order, after dropping any NoOpCallback entries.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 将列表的整合成单一的 CameraDevice.StateCallback 的实现
 */
@RequiresApi(21)
public final class CameraCallbacks {

    /**
     * 将列表的整合成单一的 CameraDevice.StateCallback 的实现
     */
    @NonNull
    public static CameraDevice.StateCallback combine(@NonNull List<CameraDevice.StateCallback> callbacks) {
        // An empty list gets a fresh NoOpCallback, so callers never receive null.
        if (callbacks.isEmpty()) {
            return empty();
        }
        // A single callback is returned unwrapped, even when it is a NoOpCallback, because the
        // filtering below runs only when there are two or more.
        if (callbacks.size() == 1) {
            return callbacks.get(0);
        }
        return new CombinedCallback(callbacks);
    }

    @NonNull
    public static CameraDevice.StateCallback empty() {
        return new NoOpCallback();
    }

    /**
     * Ignores every state event. CombinedCallback recognises this class with instanceof and leaves
     * it out, so it costs nothing to dispatch.
     */
    public static final class NoOpCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
        }
    }

    public static final class CombinedCallback extends CameraDevice.StateCallback {
        /**
         * Filled once in the constructor as a separate list, so adding to or removing from the
         * caller's list later does not change who is notified.
         */
        public final List<CameraDevice.StateCallback> callbacks = new ArrayList<>();

        /**
         * @param callbacks 这些回调将按照迭代顺序整合在一个回调中
         */
        public CombinedCallback(@NonNull List<CameraDevice.StateCallback> callbacks) {
            // Iteration order is kept. For example, [A, NoOp, B] stores [A, B], and each event
            // reaches A before B.
            for (CameraDevice.StateCallback callback : callbacks) {
                if (!(callback instanceof NoOpCallback)) {
                    this.callbacks.add(callback);
                }
            }
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Dispatch is sequential on the calling thread. If one callback throws, the callbacks
            // after it do not receive that event.
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onOpened(camera);
            }
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onClosed(camera);
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onDisconnected(camera);
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            for (CameraDevice.StateCallback callback : callbacks) {
                callback.onError(camera, error);
            }
        }
    }
}
