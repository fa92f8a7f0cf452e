/*
 * Supplies empty default bodies for VideoRendererEventListener callbacks as static methods that
 * take the listener as their first argument. Each method ignores both the listener and the event
 * data, so a listener using these defaults reacts to none of these video events.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEventDefaults {

  public static void $default$onVideoEnabled(
      VideoRendererEventListener $handler, DecoderCounters decoderCounters) {}

  public static void $default$onVideoDecoderInitialized(
      VideoRendererEventListener $handler, String str, long l, long l2) {
  }

  /**
   * The older format-change callback without a reuse evaluation; the newer overload below is
   * equally empty.
   */
  @Deprecated
  public static void $default$onVideoInputFormatChanged(
      VideoRendererEventListener $handler, Format format) {}

  public static void $default$onVideoInputFormatChanged(
      VideoRendererEventListener $handler,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {}

  /**
   * Dropped-frame counts and the elapsed value are discarded here as well.
   */
  public static void $default$onDroppedFrames(VideoRendererEventListener $handler, int i, long l) {}

  public static void $default$onVideoFrameProcessingOffset(
      VideoRendererEventListener $handler, long l, int i) {
  }

  public static void $default$onVideoDecoderReleased(
      VideoRendererEventListener $handler, String str) {}

  public static void $default$onVideoDisabled(
      VideoRendererEventListener $handler, DecoderCounters decoderCounters) {}

  public static void $default$onVideoSizeChanged(
      VideoRendererEventListener $handler, VideoSize videoSize) {}

  /**
   * The output is typed as Object and the second value is a long; neither is used.
   */
  public static void $default$onRenderedFirstFrame(
      VideoRendererEventListener $handler, Object obj, long l) {}

  public static void $default$onVideoCodecError(
      VideoRendererEventListener $handler, Exception exc) {}
}
