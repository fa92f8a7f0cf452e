/*
 * Holds the arguments for posting a comment on a target: the target id and type, a request id, the
 * input hint, a page id, a topic id, a subject name, an optional referenced comment id, and
 * whether to add a forward. Both constructors go through init, so every field is assigned in one
 * place. Only addForward has a setter; the other fields are public but otherwise only read through
 * getters.
 */
package com.vallenix.android.moment.comment;

import com.vallenix.android.common.data.BaseData;

public class CommentParam extends BaseData {
    // 目标id
    public long targetId;

    // targetId类型
    public int targetType;

    public long reqId;

    // 评论输入框hint
    public String hint;

    // 关联评论id
    public long referCommentId;

    public String pageId;

    public int topicId;


    public String subjectName;

    // 是否添加转发
    public boolean addForward;

    public CommentParam(long targetId, int targetType, long reqId, String hint, String pageId, boolean addForward, int topicId, String subjectName) {
        // The shorter constructor passes -1 for referCommentId, so getReferCommentId returns -1
        // for objects built this way.
        init(targetId, targetType, reqId, hint, pageId, addForward, topicId, subjectName, -1);
    }

    /**
     * The argument order is the same as in the public constructors, except that referCommentId
     * comes last; a swapped argument here would end up in the wrong field without any warning.
     */
    private void init(long targetId, int targetType, long reqId, String hint, String pageId, boolean addForward, int topicId, String subjectName, long referCommentId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.reqId = reqId;
        this.hint = hint;
        this.pageId = pageId;
        this.addForward = addForward;
        this.topicId = topicId;
        this.subjectName = subjectName;
        this.referCommentId = referCommentId;
    }

    public CommentParam(long targetId, int targetType, long reqId, String hint, String pageId, boolean addForward, int topicId, String subjectName, long referCommentId) {
        init(targetId, targetType, reqId, hint, pageId, addForward, topicId, subjectName, referCommentId);
    }

    public String getHint() {
        return hint;
    }

    public String getPageId() { return pageId; }

    public long getReferCommentId() {
        return referCommentId;
    }

    public long getReqId() {
        return reqId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTopicId() { return topicId; }

    public boolean isAddForward() {
        return addForward;
    }

    /**
     * addForward is the only field with a setter, so it can be changed after construction without
     * building a new CommentParam.
     */
    public void setAddForward(boolean addForward) {
        this.addForward = addForward;
    }
}
