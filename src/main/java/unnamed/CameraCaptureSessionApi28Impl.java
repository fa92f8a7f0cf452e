/*
 * Wraps a camera capture session so the base class's burst-capture and single-repeating-request
 * calls go straight to the executor-based session methods that exist from API 28 on. Each override
 * hands its arguments to the wrapped session unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.concurrent.Executor;

@RequiresApi(28)
public class CameraCaptureSessionApi28Impl extends CameraCaptureSessionImpl {

    public CameraCaptureSessionApi28Impl(@NonNull CameraCaptureSession session) {
        super(session, null);
    }

    @Override
    public int captureBurstRequests(@NonNull List<CaptureRequest> requests, @NonNull Executor executor,
            @NonNull CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        // Returns the capture sequence ID from the platform call, and any CameraAccessException
        // passes through to the caller.
        return session.captureBurstRequests(requests, executor, listener);
    }

    @Override
    public int setSingleRepeatingRequest(@NonNull CaptureRequest request,
            @NonNull Executor listenerExecutor, @NonNull CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        return session.setSingleRepeatingRequest(
                request, listenerExecutor, listener);
    }

}
