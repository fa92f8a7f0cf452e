/*
 * Models live reminder data as a prompt, a list of live episodes and a today reminder, with nested
 * types for one episode, a live reminder, and a holder that bundles both reminders with a type
 * string. The outer bean starts with an empty prompt, an empty list and a fresh today reminder.
 * Its adders and null-ignoring setter keep the list and reminder references non-null, except
 * through direct writes to the public fields. The nested types are plain holders with getters and
 * setters.
 */
package com.vallenix.android.home.liveremind;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyUtils;

public class LiveRemindBean extends BaseData {

    /**
     * Defaults to an empty string rather than null, so reads before any set return an empty
     * prompt.
     */
    public String livePrompt = "";
    /**
     * Created up front so that both add methods can append without a null check.
     */
    public List<LiveEpisodeBean> liveEpisodeList = new ArrayList<>();
    /**
     * Starts as a reminder with a null prompt and a false flag until setTodayEpisodeReminder
     * replaces it.
     */
    public TodayEpisodeReminder todayEpisodeReminder = new TodayEpisodeReminder();

    public String getLivePrompt() {
        return livePrompt;
    }

    public void setLivePrompt(String livePrompt) {
        this.livePrompt = livePrompt;
    }

    public List<LiveEpisodeBean> getLiveEpisodeList() {
        // Returns the list itself, so changes the caller makes show up in this bean.
        return liveEpisodeList;
    }

    public void addLiveEpisodeBean(LiveEpisodeBean liveEpisodeBean) {
        // Appends every argument, a null element included.
        this.liveEpisodeList.add(liveEpisodeBean);
    }

    public void addLiveEpisodeBean(List<LiveEpisodeBean> liveEpisodeBeanList) {
        // Null or empty input leaves the list untouched; otherwise each element is appended in
        // order.
        if (EmptyUtils.isEmpty(liveEpisodeBeanList)) {
            return;
        }
        this.liveEpisodeList.addAll(liveEpisodeBeanList);
    }

    public TodayEpisodeReminder getTodayEpisodeReminder() {
        return todayEpisodeReminder;
    }

    public void setTodayEpisodeReminder(TodayEpisodeReminder todayEpisodeReminder) {
        // A null argument is ignored, so the previous reminder, or the default one, stays in
        // place.
        if (todayEpisodeReminder == null) {
            return;
        } else {
            this.todayEpisodeReminder = todayEpisodeReminder;
        }
    }

    /**
     * Static, so it can be created without a LiveRemindBean; its prefix, ids, type strings and
     * Episode are stored as given, with no checks.
     */
    public static class LiveEpisodeBean extends BaseData {
        public String kePrefix;
        public long courseId;
        public long contentId;
        public String contentType;
        public String contentTitle;
        public int bizType;
        public long bizId;
        public Episode episode;

        public String getKePrefix() {
            return kePrefix;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public long getContentId() {
            return contentId;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public Episode getEpisode() {
            return episode;
        }

        public void setEpisode(Episode episode) {
            this.episode = episode;
        }
    }

    public static class TodayEpisodeReminder extends BaseData {
        public String prompt;
        /**
         * Defaults to false, as does hasEpisodesLive below.
         */
        public boolean hasEpisodesToday;

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public boolean isHasEpisodesToday() {
            return hasEpisodesToday;
        }

        public void setHasEpisodesToday(boolean hasEpisodesToday) {
            this.hasEpisodesToday = hasEpisodesToday;
        }
    }

    public static class LiveEpisodeReminder extends BaseData {
        public boolean hasEpisodesLive;
        /**
         * Unlike liveEpisodeList in the outer bean, this list has no default and stays null until
         * it is set.
         */
        public List<LiveEpisodeBean> liveEpisodes;
        public String prompt;

        public boolean isHasEpisodesLive() {
            return hasEpisodesLive;
        }

        public void setHasEpisodesLive(boolean hasEpisodesLive) {
            this.hasEpisodesLive = hasEpisodesLive;
        }

        public List<LiveEpisodeBean> getLiveEpisodes() {
            return liveEpisodes;
        }

        public void setLiveEpisodes(List<LiveEpisodeBean> liveEpisodes) {
            this.liveEpisodes = liveEpisodes;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }

    /**
     * Not static, so each instance needs an enclosing LiveRemindBean, as in bean.new
     * RemindInstantResp(); it reuses the two static reminder types.
     */
    public class RemindInstantResp extends BaseData {

        public LiveEpisodeReminder liveEpisodeReminder;
        public TodayEpisodeReminder todayEpisodeReminder;
        /**
         * Stored as a plain string, with no check against which reminder fields are filled.
         */
        public String reminderType;

        public LiveEpisodeReminder getLiveEpisodeReminder() {
            return liveEpisodeReminder;
        }

        public void setLiveEpisodeReminder(LiveEpisodeReminder liveEpisodeReminder) {
            this.liveEpisodeReminder = liveEpisodeReminder;
        }

        public TodayEpisodeReminder getTodayEpisodeReminder() {
            return todayEpisodeReminder;
        }

        public void setTodayEpisodeReminder(TodayEpisodeReminder todayEpisodeReminder) {
            this.todayEpisodeReminder = todayEpisodeReminder;
        }

        public String getReminderType() {
            return reminderType;
        }

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }
    }
}
