/*
 * Describes one lecture: ids, code, title, enroll status, exam season and teaching channel. It
 * also holds group chat details in the nested QqGroupEntity and WechatGroup, episode-set counts in
 * EpisodeSetPanel, the list of EpisodeSet entries, and several boolean flags. The nested classes
 * are static, so each can be created without an outer LectureSummary. Only some fields have
 * setters; the rest are read through getters or the public fields.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.ExamSeason;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

public class LectureSummary extends BaseData {

    /**
     * Values meant for teachChannel; no code in this class checks the field against them.
     */
    public static final int CHANNEL_OFFLINE = -1;
    public static final int CHANNEL_ONLINE = 1;

    public int courseId;
    public int groupType;
    public String imGroupId;
    public boolean hasUserLectureExercise;
    public boolean hasUserFormAfterOrder;
    public boolean hasUserFormBeforeOrder;
    public boolean enabledTag;
    public String code;
    public long lectureId;
    public String title;
    public int enrollStatus;
    public ExamSeason examSeason;
    public int teachChannel;
    public QqGroupEntity qqGroup;
    public WechatGroup wechatGroup;
    public boolean enableLatestPlayableEpisode;
    public long mainEpisodeSetId;
    public boolean hasImGroup;
    public EpisodeSetPanel episodeSetPanel;
    /**
     * Declared as ArrayList of the Parcelable EpisodeSet rather than List.
     */
    public ArrayList<EpisodeSet> episodeSets;
    public boolean needAgreement;

    public String getCode() {
        return code;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public EpisodeSetPanel getEpisodeSetPanel() {
        return episodeSetPanel;
    }

    public ArrayList<EpisodeSet> getEpisodeSets() {
        return episodeSets;
    }

    public ExamSeason getExamSeason() {
        return examSeason;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public long getMainEpisodeSetId() {
        return mainEpisodeSetId;
    }

    public QqGroupEntity getQqGroup() {
        return qqGroup;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public String getTitle() {
        return title;
    }

    public WechatGroup getWechatGroup() {
        return wechatGroup;
    }

    public boolean isEnableLatestPlayableEpisode() {
        return enableLatestPlayableEpisode;
    }

    public boolean isEnabledTag() {
        return enabledTag;
    }

    public boolean isHasImGroup() {
        return hasImGroup;
    }

    public boolean isHasUserFormAfterOrder() {
        return hasUserFormAfterOrder;
    }

    public boolean isHasUserFormBeforeOrder() {
        return hasUserFormBeforeOrder;
    }

    public boolean isHasUserLectureExercise() {
        return hasUserLectureExercise;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setCourseId(final int courseId) {
        this.courseId = courseId;
    }

    public void setEnabledTag(final boolean enabledTag) {
        this.enabledTag = enabledTag;
    }

    public void setEnrollStatus(final int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setGroupType(final int groupType) {
        this.groupType = groupType;
    }

    public void setLectureId(final long lectureId) {
        this.lectureId = lectureId;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setWechatGroup(final WechatGroup wechatGroup) {
        this.wechatGroup = wechatGroup;
    }

    /**
     * Holds a single URL string with its getter and setter.
     */
    public static class WechatGroup extends BaseData {
        public String wxMiniUrl;

        public String getWxMiniUrl() {
            return wxMiniUrl;
        }

        public void setWxMiniUrl(final String wxMiniUrl) {
            this.wxMiniUrl = wxMiniUrl;
        }
    }

    /**
     * Holds a QQ group id and separate Android and iOS key strings.
     */
    public static class QqGroupEntity extends BaseData {
        public String qqGroupId;
        public String androidKey;
        public String iosKey;

        public String getAndroidKey() {
            return androidKey;
        }

        public String getIosKey() {
            return iosKey;
        }

        public String getQqGroupId() {
            return qqGroupId;
        }

        public void setAndroidKey(final String androidKey) {
            this.androidKey = androidKey;
        }

        public void setIosKey(final String iosKey) {
            this.iosKey = iosKey;
        }

        public void setQqGroupId(final String qqGroupId) {
            this.qqGroupId = qqGroupId;
        }
    }

    /**
     * Counts of episodes and episode sets, plus an update time; read-only through getters.
     */
    public static class EpisodeSetPanel extends BaseData {
        public int episodeCount;
        public int episodeSetCount;
        public long updatedTime;

        public int getEpisodeCount() {
            return episodeCount;
        }

        public int getEpisodeSetCount() {
            return episodeSetCount;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }
    }
}
