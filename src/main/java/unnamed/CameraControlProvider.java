package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraControl;

/**
 * An interface for retrieving the {@link CameraControl} instance.
 * <p>
 * This interface defines a single abstract method, {@link #getCameraControl()}, which should be
 * implemented to return a {@link CameraControl} instance.
 * </p>
 */
@RequiresApi(21)
public interface CameraControlProvider {

    /**
     * Provides the {@link CameraControl} instance for controlling the camera.
     *
     * @return A {@link NonNull} {@link CameraControl} instance that allows for control of the
     *         camera.
     */
    @NonNull
    CameraControl getCameraControl();
}
