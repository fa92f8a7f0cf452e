/*
 * Extends BaseEpisode with replay state, permission and capability flags, a live config, the media
 * type and sizes, note and sale-position data, business ids and a BookNote. Gson SerializedName
 * annotations map several JSON keys onto fields with other names. Most methods return a field.
 * getOfflineSizeBytes and getSaveModeOfflineSizeBytes convert the inherited megabyte sizes to
 * bytes, and isSupportSaveMode combines the inherited type with the save-mode size.
 */
package com.vallenix.android.business.ke.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Episode extends BaseEpisode {

    /**
     * These are values for the inherited teachChannel field.
     */
    public static final int TEACH_CHANNEL_ONLINE = 1; // 线上课
    public static final int TEACH_CHANNEL_OFFLINE = -1; // 线下课

    // 回放状态
    public static final int COMING = 0; // 未开课
    public static final int LIVE = 1; // 上课中
    public static final int CONVERTING = 2; // 下课转化中
    public static final int REPLAY = 3; // 可以回看
    public static final int EXPIRED = 4; // 已过期

    // 内容类型
    public static final int CONTENT_TYPE_COMMON = 0; // 普通的音视频
    public static final int CONTENT_TYPE_UNKNOWN = -1; // 未知类型,用于默认
    public static final int CONTENT_TYPE_INTERVIEW = 6; // 面试

    // 媒体类型
    public static final int MEDIA_TYPE_VALLENIX_OWNED = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;

    public static final String KE_PREFIX_SHOUNA = "shjn";

    // 数据版本
    public static final int COMPATIBLE_OLD_VERSION = 10; // 兼容旧的数据结构
    /**
     * This starts at 1 and is read only through getReplayDataVersion; no setter exists.
     */
    public int replayDataVersion = 1; // 回放数据版本

    /**
     * playStatus is a plain int, and neither this field nor setPlayStatus checks it against the
     * replay-state constants above.
     */
    public int playStatus;
    public final long offlineSizeBytes = 0;
    /**
     * Gson reads the JSON key hasAudition into canAudition. supportReplay and supportLive below
     * follow the same pattern.
     */
    @SerializedName("hasAudition")
    public boolean canAudition;
    public boolean hasPermission;
    public boolean hasVideo;
    /**
     * 是否支持回放
     */
    @SerializedName("supportReplay")
    public boolean canSupportReplay;
    /**
     * 是否支持直播
     */
    @SerializedName("supportLive")
    public boolean canSupportLive;
    public boolean hasEpisodeCards;

    public LiveConfig liveConfig;

    public int mediaType;//媒体类型，见 MEDIA_TYPE_*
    public boolean canFavorite;//是否可收藏

    public String noteMaterialId;//笔记所用教材id
    public boolean hasEpisodeNote;//是否有笔记

    /**
     * This is read from the JSON key realMediaSizes. getMediaSizes returns this map itself, so
     * edits to it change the episode.
     */
    @SerializedName("realMediaSizes")
    public HashMap<Integer, Long> mediaSizes;//媒体文件大小

    public String kePrefix;

    public boolean lockedForShouna;

    public int salePositionId;//推荐位id
    public boolean showSalePosition;//是否显示推荐位

    public long bizId;
    /**
     * This stays 0 until setBizType or deserialization sets it.
     */
    public int bizType = 0;
    public int keynoteId;
    public int contentId;//商品id

    public BookNote bookNote;

    public int getPlayStatus() {
        return playStatus;
    }

    public boolean isCanAudition() {
        return canAudition;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public int getReplayDataVersion() {
        return replayDataVersion;
    }

    /**
     * Converts megabytes to bytes with float arithmetic and truncates the result, so 1.5 MB gives
     * 1.5 × 1048576 = 1572864 bytes.
     */
    public long getOfflineSizeBytes() {
        return (long) (1024 * 1024 * getOfflineSize());
    }

    /**
     * Applies the same conversion to the save-mode size.
     */
    public long getSaveModeOfflineSizeBytes() {
        return (long) (1024 * 1024 * getSaveModeOfflineSize());
    }

    public boolean isCanSupportReplay() {
        return canSupportReplay;
    }

    public boolean isCanSupportLive() {
        return canSupportLive;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Returns the same hasVideo flag as isHasVideo.
     */
    public boolean hasMp4FormatVideo() {
        return hasVideo;
    }

    public long getBizId() {
        return bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getKeynoteId() {
        return keynoteId;
    }

    public int getContentId() {
        return contentId;
    }

    public boolean isCanFavorite() {
        return canFavorite;
    }

    public String getNoteMaterialId() {
        return noteMaterialId;
    }

    public boolean isHasEpisodeNote() {
        return hasEpisodeNote;
    }

    public HashMap<Integer, Long> getMediaSizes() {
        return mediaSizes;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public boolean isLockedForShouna() {
        return lockedForShouna;
    }

    public int getSalePositionId() {
        return salePositionId;
    }

    public boolean isShowSalePosition() {
        return showSalePosition;
    }

    public boolean hasEpisodeCards() {
        return hasEpisodeCards;
    }

    /**
     * Returns true only when the save-mode size is positive and the type is
     * EPISODE_TYPE_PRIME_LIVE (19) or EPISODE_TYPE_TV (25). A type 19 episode with a save-mode
     * size of 0 returns false.
     */
    public boolean isSupportSaveMode() {
        return getSaveModeOfflineSize() > 0 && (getType() == EPISODE_TYPE_PRIME_LIVE ||
                getType() == EPISODE_TYPE_TV);
    }

    public void setMediaSizes(HashMap<Integer, Long> mediaSizes) {
        this.mediaSizes = mediaSizes;
    }

    /**
     * This stores any int and does not check it against the MEDIA_TYPE_* values.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setKeynoteId(int keynoteId) {
        this.keynoteId = keynoteId;
    }

    public void setKePrefix(String kePrefix) {
        this.kePrefix = kePrefix;
    }

    public void setLockedForShouna(boolean lockedForShouna) {
        this.lockedForShouna = lockedForShouna;
    }
}
