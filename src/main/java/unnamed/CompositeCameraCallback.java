/*
 * Forwards each camera callback event to every callback in its list, in list order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.List;

public final class CompositeCameraCallback extends CameraCallback {

    /**
     * Must be assigned before any event arrives; a null list makes each forwarding method throw.
     */
    public List<CameraCallback> callbacks;

    @Override
    public void onClosed() {
        for (CameraCallback cameraCallback : callbacks) {
            cameraCallback.onClosed();
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraState2 state) {
        for (CameraCallback cameraCallback : callbacks) {
            cameraCallback.onCaptureCompleted(state);
        }
    }

    @Override
    public void onCaptureFailed(@NonNull CameraCaptureFailure failureReason) {
        for (CameraCallback cameraCallback : callbacks) {
            cameraCallback.onCaptureFailed(failureReason);
        }
    }

    @NonNull
    public List<CameraCallback> getCallbacks() {
        // Returns the live list, so changes made through it affect later forwarding.
        return callbacks;
    }
}
