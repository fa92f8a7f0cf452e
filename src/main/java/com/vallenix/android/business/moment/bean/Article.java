/*
 * A feed article as the server sends it: private fields with getters, plus setters only for what
 * the client changes afterwards (like, favor, read, counts, liked users, extend info, prime
 * lecture id). The local experience flag is transient, so Java serialization leaves it out.
 * compareTo orders articles by descending score.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * An article of the feed: news and study material, or (category 1) a zhaokao recruitment notice.
 * contentType 4 is an audio article; cardType picks the item layout.
 */
public class Article extends BaseData implements Serializable, Comparable<Article> {

    /**
     * The category value that isZhaoKao tests for.
     */
    public static final int CATEGORY_ZHAOKAO = 1;

    private long id;
    private String title;
    private String preface;
    private String source;
    private Column sourceInfo;
    private String contentURL;
    private List<String> imgURLs;
    private Audio audio;
    private ExtendInfo extendInfo;
    private AnnouncementArticleInfo announcementArticleInfoRet;
    private MemberArticleInfo memberArticleInfoRet;
    private long primeLectureId;
    private long columnId;
    private long issueTime;
    private long updateTime;
    private long score;
    private int category;
    private int enrollStatus;
    private int showType;
    private int cardType;
    private int contentType;
    private int articleTaskStatus;
    private boolean memberArticle;
    private boolean fromJpb;
    private RecommendInfo relatedObject;
    private List<RelatedAd> relatedAds;
    private List<ArticleTag> tagsList;
    private List<UserInfo> likedUsers;
    /**
     * An int array of arrays, passed through as given; nothing here reads it.
     */
    private int[][] highlights;
    private boolean like;
    private boolean favor;
    private boolean read;
    private int likeNum;
    private int commentNum;
    /** Set on the client when the article stands as a recommended exam experience. */
    private transient boolean localRecommendExperience;

    /**
     * Static and takes a bare category, so callers can test without an Article.
     */
    public static boolean isZhaoKao(int category) {
        return category == CATEGORY_ZHAOKAO;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreface() {
        return preface;
    }

    public String getSource() {
        return source;
    }

    public Column getSourceInfo() {
        return sourceInfo;
    }

    public String getContentURL() {
        return contentURL;
    }

    public List<String> getImgURLs() {
        return imgURLs;
    }

    public Audio getAudio() {
        return audio;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    /**
     * One of the few setters; most fields have only getters.
     */
    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public AnnouncementArticleInfo getAnnouncementArticleInfoRet() {
        return announcementArticleInfoRet;
    }

    public MemberArticleInfo getMemberArticleInfoRet() {
        return memberArticleInfoRet;
    }

    public long getPrimeLectureId() {
        return primeLectureId;
    }

    public void setPrimeLectureId(long primeLectureId) {
        this.primeLectureId = primeLectureId;
    }

    public long getColumnId() {
        return columnId;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getScore() {
        return score;
    }

    public int getCategory() {
        return category;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public int getShowType() {
        return showType;
    }

    public int getCardType() {
        return cardType;
    }

    public int getContentType() {
        return contentType;
    }

    public int getArticleTaskStatus() {
        return articleTaskStatus;
    }

    public boolean isMemberArticle() {
        return memberArticle;
    }

    public boolean isFromJpb() {
        return fromJpb;
    }

    public RecommendInfo getRelatedObject() {
        return relatedObject;
    }

    public List<RelatedAd> getRelatedAds() {
        return relatedAds;
    }

    public List<ArticleTag> getTagsList() {
        return tagsList;
    }

    public List<UserInfo> getLikedUsers() {
        return likedUsers;
    }

    public void setLikedUsers(List<UserInfo> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public int[][] getHighlights() {
        return highlights;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Does not touch likeNum; a like toggle must update both fields.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Plain assignment with no check, so the caller keeps it consistent with like.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Transient, so after Java deserialization this reads false whatever it was before.
     */
    public boolean isLocalRecommendExperience() {
        return localRecommendExperience;
    }

    public void setLocalRecommendExperience(boolean localRecommendExperience) {
        this.localRecommendExperience = localRecommendExperience;
    }

    /** A key and value row of a zhaokao notice's summary. */
    public static class KvInfo implements Serializable {
        /**
         * Public fields with no accessors; both are null until filled.
         */
        public String key;
        public String value;
    }

    /** How many positions of a zhaokao notice fit the user: type 1 fits, 2 uncertain. */
    public static class MatchPositionTag implements Serializable {
        public int type;
        public int matchNum;
    }

    /** The position and recruit counts of a zhaokao notice. */
    public static class AnnouncementArticleInfo implements Serializable {
        /**
         * A count held as an int, while the recruit count beside it is a String.
         */
        public int positionNum;
        public String recruitNumRet;
        public MatchPositionTag matchPositionTag;
    }

    /** The member types whose members may read a member-only article. */
    public static class MemberArticleInfo implements Serializable {
        /**
         * A list of Integer, null until filled.
         */
        public List<Integer> memberTypes;
    }

    /** A column's articles list the highest score first, as the column pages them. */
    @Override
    public int compareTo(Article other) {
        // The arguments are swapped on purpose to give descending order: scores 5 and 9 give
        // Long.compare(9, 5) = 1, so the 5 sorts after the 9. Long.compare also avoids the
        // overflow of subtracting two longs, and equal scores return 0, so a stable sort keeps
        // their order.
        return Long.compare(other.score, score);
    }
}
