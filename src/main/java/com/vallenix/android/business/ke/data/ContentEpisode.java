/*
 * Wraps an Episode together with the content item it belongs to (id, title, type), its course id,
 * a jump URL and a prefix. Only getters exist, so values arrive by direct field assignment or
 * deserialization. Episode has its own bizId, bizType, contentId and kePrefix fields, and nothing
 * here keeps the two copies equal.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class ContentEpisode extends BaseData {
    public long bizId;
    public int bizType;
    public int contentId; // 商品id
    public String contentTitle; // 商品标题
    public int contentType;// 商品类型
    public int courseId;
    public String jumpUrl;
    public String kePrefix;
    public Episode episode;

    public long getBizId() {
        return bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
    }

    public Episode getEpisode() {
        return episode;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getKePrefix() {
        return kePrefix;
    }
}
