/*
 * Holds episode metadata: a data version, a duration in milliseconds, three chunk counts, an id
 * and a raw meta string. Instances come either from the five-argument constructor or from JSON
 * through valueOf, and setters change any field afterwards. The constructor sets the version,
 * duration and counts, and leaves id at zero and originalMeta null.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.GsonUtils;

public class EpisodeMeta extends BaseData {

    /**
     * These are known values for dataVersion. A parsed instance keeps whatever number the JSON
     * holds, because no code here checks it against them.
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
     * valueOf fills this only when the JSON carries a matching field. Otherwise it stays null
     * until setOriginalMeta is called.
     */
    public String originalMeta;

    public EpisodeMeta(int dataVersion, long durationMs, int cmdChunkCount, int rtpChunkCount, int videoChunkCount) {
        this.dataVersion = dataVersion;
        this.durationMs = durationMs;
        this.cmdChunkCount = cmdChunkCount;
        this.rtpChunkCount = rtpChunkCount;
        this.videoChunkCount = videoChunkCount;
    }

    /**
     * Gson builds the object without calling the constructor, because there is no no-argument one,
     * so fields absent from the JSON stay 0 or null. A null str yields null, and malformed JSON
     * throws a JsonSyntaxException.
     */
    public static EpisodeMeta valueOf(String str) {
        return GsonUtils.getGson().fromJson(str, EpisodeMeta.class);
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
