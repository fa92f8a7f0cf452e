/*
 * Describes one recommend banner: its type, text with highlight index lists, jump link and label,
 * picture, and target id and type. A banner whose id equals SIGN_BANNER_ID is treated as the sign
 * banner by isSignBanner.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommendBanner extends BaseData {
    public static final int TYPE_QUESTION_TASK = 1;
    public static final int TYPE_QUESTION_QA = 2;
    /**
     * Negative id that marks the sign banner; isSignBanner compares id with it exactly, so an id
     * of -2 returns true and any other id, including 0 for a banner never given one, returns
     * false.
     */
    public static final int SIGN_BANNER_ID = -2;

    public int bannerType;
    public String content;
    public String jumpUrl;
    public List<List<Integer>> contentHighlights;
    public int id;
    public String jumpContent;
    public String picUrl;
    public long targetId;
    public int targetType;

    public int getBannerType() {
        return bannerType;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * banner too.
     */
    public List<List<Integer>> getContentHighlights() {
        return contentHighlights;
    }

    public int getId() {
        return id;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public boolean isSignBanner() {
        return id == SIGN_BANNER_ID;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentHighlights(List<List<Integer>> contentHighlights) {
        this.contentHighlights = contentHighlights;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
