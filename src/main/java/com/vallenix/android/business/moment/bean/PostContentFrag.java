/*
 * Holds one piece of a post's content: a type code, display text, linked user, post and topic ids,
 * a URL, picture URLs and a digest. Post keeps an ordered list of these in contentFrags. copy
 * builds a new fragment from this one's values.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class PostContentFrag extends BaseData implements Serializable {
    public int type;
    public String display;
    public long userId;
    public long postId;
    public long topicId;
    public String url;
    public List<String> picUrls;
    public String digest;

    /**
     * Produces a shallow copy. Strings and numeric ids are copied, but picUrls points at the same
     * list object, so adding to or removing from it shows up in both fragments. topicId is not
     * assigned here, so the copy's topicId stays at its default 0 whatever this fragment holds.
     */
    public PostContentFrag copy() {
        PostContentFrag contentFrag = new PostContentFrag();
        contentFrag.type = type;
        contentFrag.display = display;
        contentFrag.userId = userId;
        contentFrag.postId = postId;
        contentFrag.url = url;
        contentFrag.picUrls = picUrls;
        contentFrag.digest = digest;

        return contentFrag;
    }

    public String getDigest() {
        return digest;
    }

    public String getDisplay() {
        return display;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public long getPostId() {
        return postId;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
