/*
 * Holds one post as an object graph. It carries counters, the author, pictures and nested content
 * such as originPost, an article summary, a question or a lecture. Several yes/no states are
 * stored as ints and exposed as booleans, where 1 means true. Identity rests on id alone: equals
 * and hashCode use only id, so lists and sets of posts match entries by id. copyState carries
 * like, favorite, comment and forward state from another instance of the same post.
 * getUserRelation fills the relation's target from the author before returning it.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Post extends BaseData {

    /**
     * 创建帖子
     */
    public static final int POST_TYPE_CREATE = 1;
    /**
     * 转发帖子
     */
    public static final int POST_TYPE_FORWARD = 2;

    /**
     * 问题帖子
     */
    public static final int POST_TYPE_QUESTION = 3;

    /**
     * 文章帖子
     */
    public static final int POST_TYPE_ARTICLE = 4;

    /**
     * 讲座帖子
     */
    public static final int POST_TYPE_LECTURE = 5;

    public static final int CONTENT_TYPE_RICH_POST = 6;

    /**
     * 不相关
     */
    public static final int REPORT_TYPE_UNRELATED = 1;
    /**
     * 非法
     */
    public static final int REPORT_TYPE_ILLIGEAL = 2;
    /**
     * 不感兴趣
     */
    public static final int REPORT_TYPE_UNINTREST = 3;
    /**
     * 不感兴趣-这类话题
     */
    public static final int REPORT_TYPE_UNINTREST_TYPE = 4;
    /**
     * 不感兴趣-该用户
     */
    public static final int REPORT_TYPE_UNINTREST_USER = 5;

    public int commentNum;
    public long createdTime;
    public int favoriteNum;
    public int favored;
    public long id;
    public long issuedTime;
    public int likeNum;
    public int forwardNum;
    /**
     * liked, favored and isTop use 1 for true. The boolean getters test for exactly 1, and the
     * boolean setters write only 1 or 0.
     */
    public int liked;

    public int postType;
    public int isTop;

    public UserInfo userInfoRet;
    public List<PicRet> pics;
    public long score;
    /**
     * Gson fills this field from the JSON key subCommunities rather than the field name.
     */
    @SerializedName("subCommunities")
    public List<CampCommunityInfo> campCommunityInfos;

    public String content;
    public int[][] highlights;

    // 转发的原帖
    public Post originPost;
    public Article articleSummary;
    public Question question;

    public PostTailInfo tailInfo;
    public int showType;
    public String contentUrl; //内容url
    public String extraInfo;
    public int communityId;
    public List<UserInfo> likedUsers;
    public List<PostContentFrag> contentFrags; //内容详情
    public Lecture lectureInfo;

    public int experienceTaskStatus;
    public List<PostTag> postTags;

    // 完成签到任务状态
    public boolean completeCheckInTask;
    // 是否来自经验值 tab 页的本地数据
    public transient boolean localRecommendExperience;
    // 相关广告
    public List<RelatedAd> relatedAds;
    // 关联的推荐内容
    public RecommendInfo relatedObject;
    public int contentType;
    // IP 属地
    public String ipRegion;
    // 用户关系
    public UserRelation userRelationRet;
    public int readNum;
    public ExtendInfo extendInfo;

    public Video video;

    /**
     * Matches on id only. A null or non-Post argument yields false. The rule is kept in step with
     * hashCode, which also derives from id.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof Post) {
            return ((Post) obj).id == id;
        }
        return false;
    }

    /**
     * Copies only the six interaction values from src: comment, favorite, like and forward counts
     * plus the favored and liked flags. id, content, author and all nested objects stay as they
     * are. A null src throws NullPointerException.
     */
    public void copyState(Post src) {
        commentNum = src.commentNum;
        favoriteNum = src.favoriteNum;
        favored = src.favored;
        liked = src.liked;
        likeNum = src.likeNum;
        forwardNum = src.forwardNum;
    }

    public Article getArticleSummary() {
        return articleSummary;
    }

    public List<CampCommunityInfo> getCampCommunityInfos() {
        return campCommunityInfos;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getContent() {
        return content;
    }

    public List<PostContentFrag> getContentFrags() {
        return contentFrags;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getExperienceTaskStatus() {
        return experienceTaskStatus;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * True only when favored is exactly 1.
     */
    public boolean getFavored() {
        return favored == 1;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public int[][] getHighlights() {
        return highlights;
    }

    public long getId() {
        return id;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public long getIssuedTime() {
        return issuedTime;
    }

    public Lecture getLecture() {
        return lectureInfo;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean getLiked() {
        return liked == 1;
    }

    public List<UserInfo> getLikedUsers() {
        return likedUsers;
    }

    public Post getOriginPost() {
        return originPost;
    }

    public List<PicRet> getPics() {
        return pics;
    }

    public List<PostTag> getPostTags() {
        return postTags;
    }

    public int getPostType() {
        return postType;
    }

    public Question getQuestion() {
        return question;
    }

    public int getReadNum() {
        return readNum;
    }

    public List<RelatedAd> getRelatedAds() {
        return relatedAds;
    }

    public RecommendInfo getRelatedObject() {
        return relatedObject;
    }

    public long getScore() {
        return score;
    }

    public int getShowType() {
        return showType;
    }

    public PostTailInfo getTailInfo() {
        return tailInfo;
    }

    public UserInfo getUserInfo() {
        return userInfoRet;
    }

    /**
     * Has a side effect on every call. When both the author and the relation are present, it
     * writes the author's userId into the relation as its target before returning it. If either is
     * null, the relation is returned unchanged, and it may itself be null.
     */
    public UserRelation getUserRelation() {
        if (userInfoRet != null && userRelationRet != null) {
            userRelationRet.setTargetId(userInfoRet.getUserId());
        }
        return userRelationRet;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Casting the long id to int keeps its low 32 bits. For example, id 4294967297 hashes to 1,
     * the same as id 1. That is allowed because equals still compares the full id.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    public boolean isCompleteCheckInTask() {
        return completeCheckInTask;
    }

    public boolean isLocalRecommendExperience() {
        return localRecommendExperience;
    }

    public boolean isTop() {
        return isTop == 1;
    }

    public void setArticleSummary(Article t) {
        articleSummary = t;
    }

    public void setCommentNum(int t) {
        commentNum = t;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setFavored(boolean isFavor) {
        favored = isFavor ? 1 : 0;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIpRegion(String t) {
        ipRegion = t;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiked(boolean isLiked) {
        liked = isLiked ? 1 : 0;
    }

    public void setLikedUsers(List<UserInfo> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public void setLocalRecommendExperience(boolean t) {
        localRecommendExperience = t;
    }

    public void setPics(List<PicRet> pics) {
        this.pics = pics;
    }

    public void setShowType(int t) {
        showType = t;
    }

    /**
     * Stores 1 for true and 0 for false, the only values isTop treats as pinned versus not.
     */
    public void setTop(boolean top) {
        if (top) {
            isTop = 1;
        } else {
            isTop = 0;
        }
    }

    public void setUserRelation(UserRelation t) {
        userRelationRet = t;
    }

    /**
     * Describes one picture of a post: its id, three URL sizes and pixel width and height. The
     * plain picUrl field has no getter or setter and is reached as a public field.
     */
    public static class PicRet extends BaseData implements Serializable {
        public int height;
        public String largeUrl;
        public String picId;
        public String picUrl;
        public String thumbUrl;
        public int width;

        public int getHeight() {
            return height;
        }

        public String getLargeUrl() {
            return largeUrl;
        }

        public String getPicId() {
            return picId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
