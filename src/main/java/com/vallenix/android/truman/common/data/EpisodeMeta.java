/*
 * Describes one episode's data: its format version, its duration in milliseconds and how many
 * chunks of each of three kinds it has. An id and a raw meta string are filled in afterwards
 * through setters.
 */
package com.vallenix.android.truman.common.data;

public class EpisodeMeta {
    /**
     * These values are compared against dataVersion, so passing 0 to the constructor means
     * VERSION_INIT.
     */
    public static final int VERSION_INIT = 0;
    public static final int VERSION_NEW_RTP = 1;

    public long id;
    public int dataVersion;
    public long durationMs;
    public int cmdChunkCount;
    public int rtpChunkCount;
    public int videoChunkCount;
    /**
     * Raw meta text is kept beside the chunk counts. Nothing here derives it from them, or them
     * from it.
     */
    public String originalMeta;

    /**
     * Leaves id at 0 and originalMeta at null. Callers fill them later with setId and
     * setOriginalMeta when needed.
     */
    public EpisodeMeta(int dataVersion, long durationMs, int cmdChunkCount, int rtpChunkCount,
                       int videoChunkCount) {
        this.dataVersion = dataVersion;
        this.durationMs = durationMs;
        this.cmdChunkCount = cmdChunkCount;
        this.rtpChunkCount = rtpChunkCount;
        this.videoChunkCount = videoChunkCount;
    }

    public int getCmdChunkCount() {
        return cmdChunkCount;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getId() {
        return id;
    }

    public String getOriginalMeta() {
        return originalMeta;
    }

    public int getRtpChunkCount() {
        return rtpChunkCount;
    }

    public int getVideoChunkCount() {
        return videoChunkCount;
    }

    public void setCmdChunkCount(int cmdChunkCount) {
        this.cmdChunkCount = cmdChunkCount;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginalMeta(String originalMeta) {
        this.originalMeta = originalMeta;
    }

    public void setRtpChunkCount(int rtpChunkCount) {
        this.rtpChunkCount = rtpChunkCount;
    }

    public void setVideoChunkCount(int videoChunkCount) {
        this.videoChunkCount = videoChunkCount;
    }
}
