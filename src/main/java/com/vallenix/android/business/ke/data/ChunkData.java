/*
 * Extends Urls with a chunk id and a replay protocol version, both plain ints read through
 * getters. It also declares string constants naming resource types.
 */
package com.vallenix.android.business.ke.data;

public class ChunkData extends Urls {
    public static final String RESOURCE_TYPE_UNKOWN = "";//不支持的数据
    public static final String RESOURCE_TYPE_MEDIA = "media";
    public static final String RESOURCE_TYPE_CMD = "cmd";
    public static final String RESOURCE_TYPE_RTP = "rtp";
    public static final String RESOURCE_TYPE_RTP_NEW = "rtp_new";
    public static final String RESOURCE_TYPE_VIDEO = "video";//视频

    public int chunkId;//id
    public int replayVersion;//版本

    /**
     * chunkId编号
     */
    public int getChunkId() {
        return chunkId;
    }

    /**
     * 回放协议版本
     */
    public int getReplayVersion() {
        return replayVersion;
    }
}
