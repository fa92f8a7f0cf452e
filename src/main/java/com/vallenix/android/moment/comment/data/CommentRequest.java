/*
 * Request body for posting a comment or a reply. It carries the target, an optional referred
 * comment, topic, picture ids and text fragments. writeJson turns the whole object into a Gson
 * tree and then drops the referred-comment key when there is no real parent comment.
 */
package com.vallenix.android.moment.comment.data;

import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class CommentRequest extends BaseData {
    public int targetType;
    public long targetId;
    /**
     * A value of zero or less means the comment does not answer another comment, and writeJson
     * then leaves this key out.
     */
    public long referCommentId;
    public int topicId;

    public boolean needForward; // 是否转到动态
    public List<Long> picIds;

    public List<PostContentFrag> contentFrags;

    public List<Long> getPicIds() {
        return picIds;
    }

    public void setPicIds(List<Long> picIds) {
        this.picIds = picIds;
    }

    public long getReferCommentId() {
        return referCommentId;
    }

    public void setReferCommentId(long referCommentId) {
        this.referCommentId = referCommentId;
    }

    public boolean isNeedForward() {
        return needForward;
    }

    public void setNeedForward(boolean needForward) {
        this.needForward = needForward;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setContentFrags(List<PostContentFrag> contentFrags) {
        this.contentFrags = contentFrags;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public String writeJson() {
        // Every field is turned into a JSON tree first, so a single key can be removed before the
        // tree is turned into a string.
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(this);
        // For example, referCommentId 0 gives JSON with no referCommentId key, while 42 keeps
        // "referCommentId":42.
        if (referCommentId <= 0) {
            jsonObject.remove("referCommentId");
        }
        return jsonObject.toString();
    }
}
