/*
 * Forwards a surface-prepared event to a camera capture session's state callback. It needs API 23,
 * and DoNotInline keeps this call in its own method instead of being inlined into callers.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class CameraSessionHelper {

    @DoNotInline
    public static void notifySurfacePrepared(
            @NonNull CameraCaptureSession.StateCallback stateCallback,
            @NonNull CameraCaptureSession session,
            @NonNull Surface surface) {
        stateCallback.onSurfacePrepared(session, surface);
    }
}
