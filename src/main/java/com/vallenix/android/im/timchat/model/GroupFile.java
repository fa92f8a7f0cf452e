/*
 * One entry of a group's file listing, a file or a directory with ids, name, update time and
 * length, passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order and with the same types. A mismatch between them
 * would shift every value read back.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GroupFile extends BaseData implements Parcelable {

    private long id;
    private long fileId;

    private String name;
    private boolean dir;
    private long updatedTime;
    private long length;

    public long getId() {
        return id;
    }

    public long getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public boolean isDir() {
        return dir;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getLength() {
        return length;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.fileId);
        dest.writeString(this.name);
        // The boolean is written as one byte, 1 for a directory and 0 otherwise; reading treats
        // any nonzero byte as true.
        dest.writeByte(this.dir ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updatedTime);
        dest.writeLong(this.length);
    }

    /**
     * Leaves every field at its default: 0, false, or null for name.
     */
    public GroupFile() {
    }

    protected GroupFile(Parcel in) {
        this.id = in.readLong();
        this.fileId = in.readLong();
        this.name = in.readString();
        this.dir = in.readByte() != 0;
        this.updatedTime = in.readLong();
        this.length = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Android uses to rebuild GroupFile objects, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupFile> CREATOR = new Parcelable.Creator<GroupFile>() {
        @Override
        public GroupFile createFromParcel(Parcel source) {
            return new GroupFile(source);
        }

        @Override
        public GroupFile[] newArray(int size) {
            return new GroupFile[size];
        }
    };
}
