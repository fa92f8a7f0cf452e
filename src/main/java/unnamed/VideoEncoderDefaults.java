/*
 * Static default bodies for two VideoEncoder methods called from native code: the native encoder
 * handle is 0 and the hardware flag is true.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoEncoder;

public final class VideoEncoderDefaults {
    /**
     * Called from JNI.
     */
    @CalledByNative
    public static long $default$createNativeVideoEncoder(VideoEncoder videoEncoder) {
        return 0L;
    }

    /**
     * Called from JNI.
     */
    @CalledByNative
    public static boolean $default$isHardwareEncoder(VideoEncoder videoEncoder) {
        return true;
    }
}
