package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Compatibility wrapper for the properties used by Camera2 {@code CameraDevice#createCaptureSession(SessionConfiguration)} to configure
 * a capture session.
 *
 * @see android.hardware.camera2.params.OutputConfiguration
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class OutputConfigurationCompat {
    public final OutputConfigurationImpl impl;

    /**
     * Creates an instance for the provided {@link android.view.Surface}.
     *
     * @param surface The {@link android.view.Surface} which is added to this output.
     */
    public OutputConfigurationCompat(@NonNull Surface surface) {
        // Picks the newest implementation the running SDK supports, checking from P downward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new Api28OutputConfiguration(surface);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new Api26OutputConfiguration(surface);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            impl = new Api24OutputConfiguration(surface);
        } else {
            impl = new BaseOutputConfiguration(surface);
        }

    }

    /**
     * Wraps an existing implementation as is, without a version check.
     */
    public OutputConfigurationCompat(@NonNull OutputConfigurationImpl impl) {
        this.impl = impl;
    }

    /**
     * Creates an instance from the backward-compatible type, or {@code null} if
     * the given object cannot be converted into a {@link
     * android.hardware.camera2.params.OutputConfiguration}.
     *
     * @param outputConfiguration the {@link android.hardware.camera2.params.OutputConfiguration} to be wrapped.
     * @return the wrapped object.
     */
    @Nullable
    public static OutputConfigurationCompat wrapOutputConfiguration(
            @Nullable Object outputConfiguration) {
        if (outputConfiguration == null) {
            return null;
        }
        OutputConfigurationImpl impl = null;
        // Below N there is no wrap, so impl stays null and the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cast throws ClassCastException if the object is not an OutputConfiguration.
            impl = Api28OutputConfiguration.wrapForApi28((OutputConfiguration) outputConfiguration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = Api26OutputConfiguration.wrapForApi26((OutputConfiguration) outputConfiguration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            impl = Api24OutputConfiguration.wrapForApi24((OutputConfiguration) outputConfiguration);
        }

        return impl == null ? null : new OutputConfigurationCompat(impl);
    }

    /**
     * Gets the internal surface of this output, or {@code null} if none is defined.
     * @return the internal surface.
     */
    @Nullable
    public Surface getSurface() {
        // May be null when the output has no surface defined.
        return impl.getSurface();
    }

    /**
     * Sets the id of the physical camera for this output.
     */
    public void setPhysicalCameraId(@Nullable String physicalCameraId) {
        impl.setPhysicalCameraId(physicalCameraId);
    }

    /** Get the current physical camera id.
     *
     * @return The current physical camera id.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @Nullable String getPhysicalCameraId() {
        return impl.getPhysicalCameraId();
    }

    /**
     * Equality and hash both defer to impl, so two wrappers are equal exactly when their
     * implementations are.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof OutputConfigurationCompat)) {
            return false;
        }

        final OutputConfigurationCompat otherImpl = (OutputConfigurationCompat) object;
        return impl.equals(otherImpl.impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    /**
     * Gets the backward-compatible type.
     *
     * @return the type of object for the current SDK.
     */
    @Nullable
    public Object getConfiguration() {
        // Returns the platform object for the current SDK, or null where none exists.
        return impl.getConfiguration();
    }

    /**
     * Wrapper for the properties used to configure a capture session.
     *
     * @see OutputConfiguration
     */
    public interface OutputConfigurationImpl {
        public void setPhysicalCameraId(@Nullable String physicalCameraId);
        public @Nullable String getPhysicalCameraId();
        public @Nullable Object getConfiguration();
        public @Nullable Surface getSurface();
    }
}
