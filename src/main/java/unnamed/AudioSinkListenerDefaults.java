/*
 * Holds no-op static bodies for four AudioSink.Listener callbacks, each taking the listener as its
 * first argument, so calling any of them changes nothing.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkListenerDefaults {
    public static void $default$onAudioSinkError(AudioSink.Listener _this, Exception error) {
    }

    public static void $default$onOffloadBufferEmptying(AudioSink.Listener _this) {
    }

    public static void $default$onOffloadBufferFull(AudioSink.Listener _this, long bufferSizeMs) {
    }

    public static void $default$onPositionAdvancing(AudioSink.Listener _this, long playoutStartSystemTimeMs) {
    }
}
