/*
 * Value holder for media settings: audio channel count, three audio-processing switches, and a map
 * of VideoConstraint entries keyed by integer. Each entry carries stream and preview size, max QP,
 * frame rate, bitrate, resize mode and codec id. Both constructors copy their arguments into
 * public fields without any checks.
 */
package com.vallenix.android.truman.engine;

import java.util.Map;

public class MediaConfig {
    /**
     * The three booleans sit next to each other, so passing them in the wrong order still
     * compiles.
     */
    public MediaConfig(int channelCount, boolean autoGainControl, boolean noiseSuppression, boolean echoCancellation,
                       Map<Integer, VideoConstraint> videoConstraints) {
        this.channelCount = channelCount;
        this.autoGainControl = autoGainControl;
        this.noiseSuppression = noiseSuppression;
        this.echoCancellation = echoCancellation;
        // The map reference is stored as given, so later changes the caller makes to that map show
        // through here.
        this.videoConstraints = videoConstraints;
    }

    /**
     * 声道数
     */
    public int channelCount;

    /**
     * 是否启动自动增益控制
     */
    public boolean autoGainControl;

    /**
     * 是否启动噪音抑制
     */
    public boolean noiseSuppression;

    /**
     * 是否启动回音消除
     */
    public boolean echoCancellation;

    /**
     * 视频配置
     */
    public Map<Integer, VideoConstraint> videoConstraints;

    /**
     * 视频配置
     */
    public static class VideoConstraint {
        /**
         * 视频流宽
         */
        public int width;

        /**
         * 视频流高
         */
        public int height;

        /**
         * 视频预览宽
         */
        public int previewWidth;

        /**
         * 视频预览高
         */
        public int previewHeight;

        /**
         * 视频最大qp值
         */
        public int maxQp;

        /**
         * 视频帧率
         */
        public int frameRate;

        /**
         * 视频比特率
         */
        public int bitrateBps;

        /**
         * 缩放模式
         */
        public int resizeMode;

        /**
         * 视频编码器id
         */
        public int codeId;

        /**
         * All nine parameters are ints, so swapping for example width and height, or frameRate and
         * bitrateBps, compiles silently. Keep the order exactly as declared.
         */
        public VideoConstraint(int width, int height, int previewWidth,
                               int previewHeight, int maxQp, int frameRate, int bitrateBps, int resizeMode, int codeId) {
            this.width = width;
            this.height = height;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.maxQp = maxQp;
            this.frameRate = frameRate;
            this.bitrateBps = bitrateBps;
            this.resizeMode = resizeMode;
            this.codeId = codeId;
        }
    }
}
