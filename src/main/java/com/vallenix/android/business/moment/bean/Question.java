/*
 * Holds a paid question with its lifecycle status, price, asker, replier, images and counters.
 * status takes the STATUS_ constants from 0 to 6. The int flags isFree and isLiked are read as
 * booleans that are true only for the value 1. rejectReason is a numeric code that
 * getRejectReasonStr turns into display text. copyState refreshes the comment and like state from
 * another instance.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class Question extends BaseData implements Serializable{

    //未付款
    public static final int STATUS_UNPAY = 0;

    //待回答
    public static final int STATUS_UNANSWER = 1;

    //审核中
    public static final int STATUS_UNAUDITED = 2;

    //未通过
    public static final int STATUS_REFUSE = 3;

    //已通过
    public static final int STATUS_AUDITED = 4;

    //已过期
    public static final int STATUS_EXPIRED = 5;

    // 未过期
    public static final int STATUS_UNEXPIRED = 6;

    public String bizContext;
    public int commentNum;
    public String content;
    public int[][] contentHighlights;
    public String contentUrl;
    public long createdTime;
    public int focusNum;
    public float focusPrice;
    public long id;
    public int isFree;
    public int isLiked;
    public long issuedTime;
    public int likeNum;
    public int readNum;
    public int rejectReason;
    public String rejectReasonText;
    public long score;
    public int showType;
    public int status;
    public String title;
    public int[][] titleHighlights;
    public double price;
    public UserInfo questionUser;
    public UserInfo replierInfo;
    public List<String> imgUrls;
    public long restTime;

    public ExtendInfo extendInfo;

    /**
     * Copies only commentNum, isLiked and likeNum from src. Title, content, status and everything
     * else stay the same. A null src throws NullPointerException.
     */
    public void copyState(Question src) {
        commentNum = src.commentNum;
        isLiked = src.isLiked;
        likeNum = src.likeNum;
    }

    public String getBizContext() {
        return bizContext;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public int[][] getContentHighlights() {
        return contentHighlights;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public float getFocusPrice() {
        return focusPrice;
    }

    public long getId() {
        return id;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    /**
     * True only when isLiked is exactly 1.
     */
    public boolean getIsLiked() {
        return isLiked == 1;
    }

    public long getIssuedTime() {
        return issuedTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public double getPrice() {
        return price;
    }

    public UserInfo getQuestionUser() {
        return questionUser;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getRejectReason() {
        return rejectReason;
    }

    /**
     * Maps the numeric rejectReason to a fixed label for codes 1 through 4. For example,
     * rejectReason 3 returns the third label. Any other value, including the default 0, falls to
     * the default branch and returns the empty string, never null. rejectReasonText is a separate
     * server-supplied field and is not used here.
     */
    public String getRejectReasonStr() {
        String reason = "";
        switch (rejectReason) {
            case 1:
                reason = "问题模糊";
                break;
            case 2:
                reason = "涉及法规";
                break;
            case 3:
                reason = "问题不熟悉";
                break;
            case 4:
                reason = "其他原因";
                break;
            default:
                break;

        }

        return reason;
    }

    public String getRejectReasonText() {
        return rejectReasonText;
    }

    public UserInfo getReplierInfo() {
        return replierInfo;
    }

    public long getRestTime() {
        return restTime;
    }

    public long getScore() {
        return score;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int[][] getTitleHighlights() {
        return titleHighlights;
    }

    /**
     * Only the value 1 counts as free. Because setIsFree accepts any int, a stored 2 or -1 reads
     * as not free.
     */
    public boolean isFree() {
        return isFree == 1;
    }

    public void setCommentNum(int t) {
        commentNum = t;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    /**
     * Stores the raw int without normalising it, unlike setIsLiked, which writes only 1 or 0.
     */
    public void setIsFree(int t) {
        isFree = t;
    }

    /**
     * Writes 1 for true and 0 for false, the values getIsLiked compares against.
     */
    public void setIsLiked(boolean t) {
        isLiked = t ? 1 : 0;
    }

    public void setLikeNum(int t) {
        likeNum = t;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setShowType(int t) {
        showType = t;
    }
}
