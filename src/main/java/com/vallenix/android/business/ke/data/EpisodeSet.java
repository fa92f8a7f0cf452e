/*
 * Describes a set of content nodes: its id, title and subtitle, the node count, several flags and
 * the creation and last-addition times. Fields are public and have getters only. episodeCount is a
 * stored number, not counted from any list here.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 内容集
 */
public class EpisodeSet extends BaseData {

    public long id; // 内容集id
    public int episodeCount;//内容集中内容节点个数
    public boolean enableLatestPlayableEpisode;
    public String title;
    public String subTitle;
    /**
     * This is declared boolean and returned by isCurrentTime, and nothing here sets or interprets
     * it.
     */
    public boolean currentTime;
    public boolean enabledTag;
    public long lastAddEpisodeTime;// 最近添加内容节点的时间
    public long createdTime;// 创建时间

    public long getCreatedTime() {
        return createdTime;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public long getId() {
        return id;
    }

    public long getLastAddEpisodeTime() {
        return lastAddEpisodeTime;
    }

    public boolean isCurrentTime() {
        return currentTime;
    }

    public boolean isEnableLatestPlayableEpisode() {
        return enableLatestPlayableEpisode;
    }

    public boolean isEnabledTag() {
        return enabledTag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
