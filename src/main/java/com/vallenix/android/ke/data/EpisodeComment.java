/*
 * Represents one comment on an episode: two scores, text, author display fields, member icon info
 * and like state. Being Parcelable lets it travel in an Intent, as the comment list does with the
 * episode_comment extra. writeToParcel and the Parcel constructor must keep the same field order
 * and types.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

import unnamed.StringUtils2;

@SuppressWarnings("unused")
public class EpisodeComment extends BaseData implements Parcelable {
    /**
     * Values for the status field; nothing in this class checks status against them.
     */
    public static final String OFFLINE = "OFFLINE";
    public static final String NORMAL = "NORMAL";

    /**
     * Parcelable rebuilds instances through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<EpisodeComment> CREATOR = new Creator<EpisodeComment>() {
        @Override
        public EpisodeComment createFromParcel(final Parcel source) {
            return new EpisodeComment(source);
        }

        @Override
        public EpisodeComment[] newArray(final int size) {
            return new EpisodeComment[size];
        }
    };

    public int id;
    public int userId;
    public float score;
    public float fiveGradeScore;
    public long createdTime;
    public long episodeId;
    public String status;
    public String comment;
    public String nickName;
    public String ipLocation;
    public String avatar;
    /**
     * Written and read as a Serializable, so MemberIconInfo has to implement Serializable.
     */
    public MemberIconInfo memberInfo;
    public boolean liked;
    public int likeCount;

    /**
     * The no-argument constructor leaves every field at its default, for callers that fill it in
     * through setters.
     */
    public EpisodeComment() {

    }

    public boolean isLiked() {
        return liked;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public float getFiveGradeScore() {
        return fiveGradeScore;
    }

    public int getId() {
        return id;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNickName() {
        // Falls back to the user id as text when StringUtils2.isEmpty reports the nickname empty;
        // e.g. userId 42 gives "42".
        return StringUtils2.isEmpty(nickName) ? String.valueOf(userId) : nickName;
    }

    public float getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setFiveGradeScore(float fiveGradeScore) {
        this.fiveGradeScore = fiveGradeScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(final int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(final boolean isLiked) {
        this.liked = isLiked;
    }

    public void setMemberInfo(MemberIconInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in the Parcel constructor exactly, so a new
        // field has to go at the same place in both. liked is written as the byte 1 or 0.
        dest.writeInt(this.id);
        dest.writeLong(this.createdTime);
        dest.writeString(this.status);
        dest.writeInt(this.userId);
        dest.writeFloat(this.score);
        dest.writeFloat(this.fiveGradeScore);
        dest.writeLong(this.episodeId);
        dest.writeString(this.comment);
        dest.writeString(this.nickName);
        dest.writeString(this.ipLocation);
        dest.writeString(this.avatar);
        dest.writeSerializable(this.memberInfo);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any non-zero byte becomes liked = true.
     */
    public EpisodeComment(final Parcel in) {
        this.id = in.readInt();
        this.createdTime = in.readLong();
        this.status = in.readString();
        this.userId = in.readInt();
        this.score = in.readFloat();
        this.fiveGradeScore = in.readFloat();
        this.episodeId = in.readLong();
        this.comment = in.readString();
        this.nickName = in.readString();
        this.ipLocation = in.readString();
        this.avatar = in.readString();
        this.memberInfo = (MemberIconInfo) in.readSerializable();
        this.liked = in.readByte() != 0;
        this.likeCount = in.readInt();
    }
}
