/*
 * A Parcelable group announcement: id, group id string, text, editor, a pinned flag, update time,
 * and the counts of all and unread users. writeToParcel and the Parcel constructor walk the fields
 * in the same order with matching types, so a new field must go in at the same position in both.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Notice extends BaseData implements Parcelable {

    private long id;
    private String imGroupIdStr;
    private String content;
    private String editor;
    private boolean top;
    private long updatedTime;
    private int totalUserCount;
    private int unreadUserCount;

    public long getId() {
        return id;
    }

    public String getImGroupIdStr() {
        return imGroupIdStr;
    }

    public String getContent() {
        return content;
    }

    public String getEditor() {
        return editor;
    }

    public boolean isTop() {
        return top;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public int getUnreadUserCount() {
        return unreadUserCount;
    }

    /**
     * Leaves every field at its default: 0, false, or null for the strings.
     */
    public Notice() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imGroupIdStr);
        dest.writeString(this.content);
        dest.writeString(this.editor);
        // top is written as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTime);
        dest.writeInt(this.totalUserCount);
        dest.writeInt(this.unreadUserCount);
    }

    protected Notice(Parcel in) {
        this.id = in.readLong();
        this.imGroupIdStr = in.readString();
        this.content = in.readString();
        this.editor = in.readString();
        this.top = in.readByte() != 0;
        this.updatedTime = in.readLong();
        this.totalUserCount = in.readInt();
        this.unreadUserCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild Notice objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
