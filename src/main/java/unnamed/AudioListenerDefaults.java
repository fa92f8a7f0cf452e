/*
 * Supplies one static method per AudioRendererEventListener callback, each taking the listener
 * first and that callback's own arguments after it. Every body is empty, so a call ignores its
 * arguments, returns nothing and has no side effect, and no call depends on another.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Holds no fields, so nothing is shared between callers.
 */
public final class AudioListenerDefaults {
   public static void $default$onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean enabled) {
   }

   public static void $default$onAudioEnabled(AudioRendererEventListener listener, DecoderCounters counters) {
   }

   public static void $default$onAudioCodecError(AudioRendererEventListener listener, Exception error) {
   }

   public static void $default$onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long timestampMs, long durationMs) {
   }

   public static void $default$onAudioDisabled(AudioRendererEventListener listener, DecoderCounters counters) {
   }

   public static void $default$onAudioPositionAdvancing(AudioRendererEventListener listener, long timeMs) {
   }

   public static void $default$onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedMs) {
   }

   public static void $default$onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {
   }

   public static void $default$onAudioInputFormatChanged(AudioRendererEventListener listener, Format format, DecoderReuseEvaluation evaluation) {
   }

   public static void $default$onAudioSinkError(AudioRendererEventListener listener, Exception error) {
   }

   /**
    * Deprecated overload of the format-change hook without the DecoderReuseEvaluation argument;
    * like the three-argument version it does nothing.
    */
   @Deprecated
   public static void $default$onAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {
   }
}
