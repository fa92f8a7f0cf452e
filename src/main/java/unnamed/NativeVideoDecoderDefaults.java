package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoDecoder;

/**
 * Default for creating a native video decoder: returns 0, meaning no native decoder.
 */
public final class NativeVideoDecoderDefaults {

    /**
     * Called from native code; the decoder argument is not used.
     */
    @CalledByNative
    public static long createNativeVideoDecoder(VideoDecoder decoder) {
        return 0;
    }
}
