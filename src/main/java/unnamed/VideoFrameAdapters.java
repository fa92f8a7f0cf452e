/*
 * Applies WebRTC frame adaptation parameters to a captured frame, either dropping it or cropping
 * and scaling it, and sends the result back to the same VideoProcessor.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public final class VideoFrameAdapters {
    public static void $default$onFrameCaptured(VideoProcessor _this, VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        // A null result means the parameters asked for a drop, so nothing is forwarded.
        VideoFrame adaptedFrame = adaptFrame(frame, parameters);
        if (adaptedFrame != null) {
            _this.onFrameCaptured(adaptedFrame);
            // The adapted frame is released after forwarding because it holds its own buffer from
            // cropAndScale; the incoming frame is left to its caller.
            adaptedFrame.release();
        }

    }

    @Nullable
    public static VideoFrame adaptFrame(VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        if (parameters.drop) {
            return null;
        } else {
            VideoFrame.Buffer buffer = frame.getBuffer().cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth, parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
            // The rotation is kept from the source frame, while the timestamp comes from the
            // parameters.
            return new VideoFrame(buffer, frame.getRotation(), parameters.timestampNs);
        }
    }
}
