/*
 * Static helpers that each read one typed entry from a CameraSessionOptions by its option key,
 * passing the caller's default through to retrieveOption.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.SessionConfig;

public final class CameraConfigAccessors {
    public static int findInt(CameraSessionOptions options, int defaultInt) {
        // The int default is boxed to Integer for the generic lookup and the result is unboxed
        // with intValue, so a null Integer coming back would throw NullPointerException.
        return options.retrieveOption(CameraSessionOptions.INTEGER_OPTION, Integer.valueOf(defaultInt)).intValue();
    }

    @Nullable
    public static SessionConfig findSessionConfig(CameraSessionOptions options, SessionConfig defaultConfig) {
        return options.retrieveOption(CameraSessionOptions.SESSION_CONFIG_OPTION, defaultConfig);
    }

    @Nullable
    public static SessionConfig.d findSessionUnpacker(CameraSessionOptions options, SessionConfig.d defaultUnpacker) {
        return options.retrieveOption(CameraSessionOptions.SESSION_UNPACKER_OPTION, defaultUnpacker);
    }

    @Nullable
    public static CaptureSettings.Unpacker findCaptureUnpacker(CameraSessionOptions options, CaptureSettings.Unpacker defaultUnpacker) {
        return options.retrieveOption(CameraSessionOptions.CAPTURE_UNPACKER_OPTION, defaultUnpacker);
    }

    @Nullable
    public static CaptureSettings findCaptureSettings(CameraSessionOptions options, CaptureSettings defaultSettings) {
        return options.retrieveOption(CameraSessionOptions.CAPTURE_SETTINGS_OPTION, defaultSettings);
    }

    @Nullable
    public static CameraChoice findCameraChoice(CameraSessionOptions options, CameraChoice defaultChoice) {
        return options.retrieveOption(CameraSessionOptions.CAMERA_CHOICE_OPTION, defaultChoice);
    }

}
