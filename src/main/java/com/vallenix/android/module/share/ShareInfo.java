/*
 * Holds the content for sharing a report or page: text, title, links, images, video, an optional
 * topic and statistics fields. Lombok adds getters for every field but setters only where @Setter
 * is marked, though all fields are also public.
 */
package com.vallenix.android.module.share;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ShareInfo extends BaseData implements Serializable {
    /**
     * Report-type codes; the values skip 4, so compare by name rather than by range.
     */
    public static final int USER_REPORT = 1;
    public static final int PAPER_REPORT = 2;   // 做题报告
    public static final int QUICK_REPORT = 3;   // 速算总结
    public static final int RANK_REPORT = 5;    // 排位赛总结

    @Setter
    public int from;
    @Setter
    public String text;
    @Setter
    public String title;
    @Setter
    public String shareUrl;
    @Setter
    public String description;
    @Setter
    public String imageUrl;
    @Setter
    public String extraInfo;
    @Setter
    public String thumbUrl;
    @Setter
    public String nativeUrl;
    /**
     * No Lombok setter here, so callers write it through the public field.
     */
    public List<String> imageUrlList;
    @Setter
    public Topic topic;
    @Setter
    public String videoUrl;
    // h5跳转链接地址
    @Setter
    public String jumpUrl;
    // 引导显示文案
    @Setter
    public String jumpText;

    @Setter
    public String sharedId;
    public int userLectureId;

    public String issueNotes;

    public StatisticsParams statisticsParams;

    /**
     * Serializable so that a ShareInfo holding it can itself be serialized.
     */
    @Getter
    public static class StatisticsParams extends BaseData implements Serializable{
        public String keCourse;
        public String repotSharename;
        public int primeletureId;
        public String primeletureTitle;
    }

    @Getter
    @Setter
    public static class Topic extends BaseData implements Serializable {
        public int id;
        public String display;
    }
}
