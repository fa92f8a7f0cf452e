/*
 * A banner with text content, an image URL, a jump URL and highlight data, read and written
 * through plain getters and setters.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ZhaokaoAddCounselorBanner extends BaseData {
    public String content;

    public String picUrl;

    public String jumpUrl;

    /**
     * setContentHighlights stores the caller's list reference without copying, so later changes
     * the caller makes to it are visible here.
     */
    public List<List<Integer>> contentHighlights;

    public void setContentHighlights(List<List<Integer>> contentHighlights) {
        this.contentHighlights = contentHighlights;
    }


    public String getContent() {
        return content;
    }

    public List<List<Integer>> getContentHighlights() {
        return contentHighlights;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
