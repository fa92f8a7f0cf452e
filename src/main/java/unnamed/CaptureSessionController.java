/*
 * Contract for a camera capture session under API 21 or higher. initialize takes a session config,
 * a camera device and a capture callback, and returns a future. Callers can then set and read the
 * session config, submit capture configs and read those held, abort captures, close, and release.
 * release returns a future, and its flag chooses whether in-flight captures are aborted.
 */
package unnamed;

import androidx.camera.core.impl.SessionProcessor.CaptureCallback;
import androidx.camera.core.impl.CaptureConfig;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@RequiresApi(api = 21)
public interface CaptureSessionController {

    @NonNull
    ListenableFuture<Void> initialize(
            @NonNull SessionConfig sessionConfig,
            @NonNull CameraDevice cameraDevice,
            @NonNull CaptureCallback captureCallback);

    void setSessionConfig(@Nullable SessionConfig sessionConfig);

    @Nullable
    SessionConfig getSessionConfig();

    void submitCaptureConfigs(@NonNull List<CaptureConfig> captureConfigs);

    @NonNull
    List<CaptureConfig> getCaptureConfigs();

    void abortCaptures();

    void close();

    @NonNull
    ListenableFuture<Void> release(boolean abortInFlightCaptures);
}
