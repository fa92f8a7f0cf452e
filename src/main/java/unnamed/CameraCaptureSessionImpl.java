/*
 * Adapts a framework CameraCaptureSession to CaptureSessionCompat.Impl. wrap stores a Handler in a
 * CallbackHandlerHolder as the implementation object. Each capture call wraps the caller's
 * callback and executor in CaptureSessionCompat.CallbackExecutorWrapper, then passes that wrapper
 * and the stored handler to the framework's Handler-based method. unwrap returns the same
 * framework session.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * CaptureSessionCompat.Impl的实现，基于framework的CameraCaptureSession实现。
 */
@RequiresApi(21)
public class CameraCaptureSessionImpl implements CaptureSessionCompat.Impl {
    public final CameraCaptureSession session;
    public final Object implementation;

    /**
     * Only the session is null-checked. The capture methods read a handler from implementation, so
     * they need it to be a CallbackHandlerHolder, as wrap supplies.
     */
    public CameraCaptureSessionImpl(@NonNull CameraCaptureSession session, @Nullable Object implementation) {
        Checks.requireNonNull(session);
        this.session = session;
        this.implementation = implementation;
    }

    public static CaptureSessionCompat.Impl wrap(@NonNull CameraCaptureSession session, @NonNull Handler handler) {
        return new CameraCaptureSessionImpl(session, new CallbackHandlerHolder(handler));
    }

    @NonNull
    @Override
    public CameraCaptureSession unwrap() {
        return session;
    }

    @Override
    public int captureBurstRequests(@NonNull List<CaptureRequest> requests, @NonNull Executor executor,
                 @NonNull CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        CaptureSessionCompat.CallbackExecutorWrapper innerCallback = new CaptureSessionCompat.CallbackExecutorWrapper(executor, callback);
        // Framework callbacks are delivered on this handler to the wrapper, which holds the
        // caller's executor and callback.
        CallbackHandlerHolder holder = (CallbackHandlerHolder) implementation;
        // Returns the capture sequence id the framework assigns to this burst.
        return session.captureBurst(requests, innerCallback, holder.handler);
    }

    @Override
    public int setSingleRepeatingRequest(@NonNull CaptureRequest request, @NonNull Executor executor,
                 @NonNull CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        CaptureSessionCompat.CallbackExecutorWrapper innerCallback = new CaptureSessionCompat.CallbackExecutorWrapper(executor, callback);
        CallbackHandlerHolder holder = (CallbackHandlerHolder) implementation;
        // Replaces any repeating request already set on the session and returns its sequence id.
        return session.setRepeatingRequest(request, innerCallback, holder.handler);
    }

    public static class CallbackHandlerHolder {
        public final Handler handler;

        public CallbackHandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }
}
