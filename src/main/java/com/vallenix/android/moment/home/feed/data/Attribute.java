/*
 * Carries per-item counters and flags (id, type, like and favorite states, read, comment and like
 * counts) and moves them between components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the seven fields in the same order and with the same widths,
 * because a Parcel carries no field names.
 */
package com.vallenix.android.moment.home.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Attribute extends BaseData implements Parcelable {

    /**
     * Parcelable looks up this static CREATOR to rebuild instances; newArray only allocates the
     * array, leaving each slot null.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public long id;

    public int type;

    public boolean like;

    public boolean favorite;

    public int readNum;

    public int commentNum;

    public int likeNum;

    public Attribute() {
    }

    /**
     * Reads in the exact order writeToParcel writes: a long, an int, two bytes, then three ints.
     * Any non-zero byte counts as true, so a written 1 reads back as true and a written 0 as
     * false.
     */
    public Attribute(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        like = in.readByte() != 0;
        favorite = in.readByte() != 0;
        readNum = in.readInt();
        commentNum = in.readInt();
        likeNum = in.readInt();
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getType() {
        return type;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isLike() {
        return like;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(readNum);
        dest.writeInt(commentNum);
        dest.writeInt(likeNum);
    }
}
