/*
 * Data model for one comment as it is shown in the feed, holding its sender and referred user,
 * text fragments, pictures, counters and nested replies. Flags are kept as ints and exposed as
 * booleans, and the setters let the screen update counts and flags in place after a like, pin or
 * reply instead of reloading.
 */
package com.vallenix.android.moment.comment.data;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class Comment extends BaseData implements Serializable {

    public long id;
    /**
     * Replies reuse this same type, so a comment can hold a tree of comments.
     */
    public List<Comment> childComments;
    public boolean completeCheckInTask;
    public List<PostContentFrag> contentFrags;
    public UserInfo referUser;
    public UserInfo senderUser;
    public int targetType;
    public long targetId;
    public String ipRegion;
    public long subjectUserId;
    public String comment;
    public int status;
    public long score;
    public int likeNum;
    public int childCommentNum;
    /**
     * Stored as an int; isLike() treats any positive value as liked, while setIsLike writes only 1
     * or 0.
     */
    public int isLike;
    public long createTime;
    public long updateTime;
    /**
     * Only the value 1 marks a pinned top comment; setTopComment(false) writes 0, which replaces
     * any other value that was there.
     */
    public int showType;

    public List<Post.PicRet> pics;

    public boolean isCompleteCheckInTask() {
        return completeCheckInTask;
    }

    public List<Post.PicRet> getPics() {
        return pics;
    }

    public long getId() {
        return id;
    }

    public List<Comment> getChildComments() {
        return childComments;
    }

    public void setChildComments(List<Comment> childComments) {
        this.childComments = childComments;
    }

    public UserInfo getSenderUser() {
        return senderUser;
    }

    public String getComment() {
        return comment;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLike() {
        // A value such as 2 also counts as liked here, because the test is greater than zero
        // rather than equal to one.
        return isLike > 0;
    }

    public UserInfo getReferUser() {
        return referUser;
    }

    public List<PostContentFrag> getContentFrags() {
        return contentFrags;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getSubjectUserId() {
        return subjectUserId;
    }

    public void setSubjectUserId(long subjectUserId) {
        this.subjectUserId = subjectUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike ? 1 : 0;
    }

    public int getStatus() {
        return status;
    }

    public long getScore() {
        return score;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getChildCommentNum() {
        return childCommentNum;
    }

    public void setChildCommentNum(int childCommentNum) {
        this.childCommentNum = childCommentNum;
    }

    public boolean isTopComment() {
        return showType == 1;
    }

    public void setTopComment(boolean isTop) {
        // Pinning with true sets 1, and unpinning with false sets 0.
        this.showType = isTop ? 1 : 0;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }
}
