/*
 * Holds the shared fields of a lesson episode: id, schedule times, title, teacher, duration, type,
 * teaching channel, offline download sizes, material id, viewing progress and rating summary.
 * Episode extends it with playback and permission data, and its derived getters read the type and
 * the two offline sizes. The nested EpisodeWatch records one viewer's progress, and the episode
 * holds it and an EpisodeCommentStat by reference. All members are public, so the getters and
 * setters are only a convenience, and no setter validates its input.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class BaseEpisode extends BaseData {
    public long id;
    public long startTime;
    public long endTime;
    public String title;
    public Teacher teacher;
    public int duration;

    public String materialId;

    /**
     * These are values compared against type. Episode.isSupportSaveMode accepts only
     * EPISODE_TYPE_PRIME_LIVE and EPISODE_TYPE_TV.
     */
    public static final int EPISODE_TYPE_TIKU = 5;
    public static final int EPISODE_TYPE_PRIME_LIVE = 19;
    public static final int EPISODE_TYPE_SHOUNA = 31;
    public static final int EPISODE_TYPE_TV = 25;

    public static final int TYPE_MULTI_MIC = 20;
    public static final int TYPE_ZIXI = 12;

    /**
     * This is a plain int with no range check. setType stores any value, and a value outside the
     * constants above just fails the save-mode test in Episode.
     */
    public int type;
    public int teachChannel; // 教学方式
    /**
     * Episode.getOfflineSizeBytes multiplies this by 1048576 and truncates, so 2.5 becomes 2621440
     * bytes.
     */
    public float offlineSize; // 离线资源大小，单位MB
    /**
     * This must be above 0 for Episode.isSupportSaveMode to return true.
     * Episode.getSaveModeOfflineSizeBytes converts it the same way as offlineSize.
     */
    public float saveModeOfflineSize; // 省流量模式离线资源大小，单位MB


    /**
     * This stays null until assigned. getEpisodeWatch returns this same object, so changes made
     * through it update this episode's progress.
     */
    public EpisodeWatch episodeWatch;// 播放进度
    public EpisodeCommentStat episodeStat;// 评价信息
    /**
     * The progress record is filled through the four-argument constructor or the setters. The
     * no-argument constructor leaves every field at zero.
     */
    public static class EpisodeWatch extends BaseData{
        public int watchedTimes;//已看次数
        public double watchedPercent;//已看百分比
        public long lastWatchedTime;//上次观看
        public int watchedLength;//上次播放位置

        public EpisodeWatch () {

        }

        public EpisodeWatch(int watchedTimes, double watchedPercent, long lastWatchedTime, int watchedLength) {
            this.watchedTimes = watchedTimes;
            this.watchedPercent = watchedPercent;
            this.lastWatchedTime = lastWatchedTime;
            this.watchedLength = watchedLength;
        }

        public long getLastWatchedTime() {
            return lastWatchedTime;
        }

        public int getWatchedLength() {
            return watchedLength;
        }

        public double getWatchedPercent() {
            return watchedPercent;
        }

        public int getWatchedTimes() {
            return watchedTimes;
        }

        /**
         * This setter and the next two return this, so calls chain, as in new
         * EpisodeWatch().setWatchedLength(120).setWatchedPercent(0.5).
         */
        public EpisodeWatch setLastWatchedTime(long lastWatchedTime) {
            this.lastWatchedTime = lastWatchedTime;
            return this;
        }

        public EpisodeWatch setWatchedLength(int watchedLength) {
            this.watchedLength = watchedLength;
            return this;
        }

        public EpisodeWatch setWatchedPercent(double watchedPercent) {
            this.watchedPercent = watchedPercent;
            return this;
        }

        /**
         * This returns void, unlike the three setters above, so it must end a chain or be called
         * on its own.
         */
        public void setWatchedTimes(int watchedTimes) {
            this.watchedTimes = watchedTimes;
        }
    }

    public long getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public EpisodeWatch getEpisodeWatch() {
        return episodeWatch;
    }

    public String getMaterialId() {
        return materialId;
    }

    public EpisodeCommentStat getEpisodeStat() {
        return episodeStat;
    }

    public float getOfflineSize() {
        return offlineSize;
    }

    public float getSaveModeOfflineSize() {
        return saveModeOfflineSize;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * This replaces the reference, and passing null clears the progress.
     */
    public void setEpisodeWatch(EpisodeWatch episodeWatch) {
        this.episodeWatch = episodeWatch;
    }

    public void setEpisodeStat(EpisodeCommentStat episodeStat) {
        this.episodeStat = episodeStat;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setOfflineSize(float offlineSize) {
        this.offlineSize = offlineSize;
    }

    public void setSaveModeOfflineSize(float saveModeOfflineSize) {
        this.saveModeOfflineSize = saveModeOfflineSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTeachChannel(int teachChannel) {
        this.teachChannel = teachChannel;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
