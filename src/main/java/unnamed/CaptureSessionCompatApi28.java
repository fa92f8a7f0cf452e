/*
 * Routes capture-session creation on a platform CameraDevice through the API 28
 * SessionConfiguration overload. The wrapper is unwrapped to its platform object and null-checked,
 * then handed to the device, and platform access errors are rethrown as the compat exception type.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

/**
 * CaptureSession compat implementation for Android 9 (API level 28).
 */
@RequiresApi(28)
public class CaptureSessionCompatApi28 extends CameraDeviceCompatBase {
    public CaptureSessionCompatApi28(@NonNull CameraDevice cameraDevice) {
        // Passes null as the superclass's second argument; createCaptureSession here uses only the
        // inherited cameraDevice.
        super(NullChecks.checkNotNull((cameraDevice)), null);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Only supports configurations that wrap a platform {@link SessionConfiguration}.
     *
     */
    @Override
    public void createCaptureSession(
            @NonNull SessionConfigWrapper sessionConfig)
            throws CameraAccessExceptionCompat {
        // The cast throws ClassCastException if the wrapper holds anything other than a platform
        // SessionConfiguration.
        SessionConfiguration sessionConfiguration =
                (SessionConfiguration) sessionConfig
                        .unwrap();
        NullChecks.checkNotNull(sessionConfiguration);
        try {
            cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            // Converting lets callers catch only CameraAccessExceptionCompat, as the signature
            // declares.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
