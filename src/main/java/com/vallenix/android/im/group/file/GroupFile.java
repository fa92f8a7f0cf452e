/*
 * A record for one entry in a group's file list. The dir flag marks folders, and the other fields
 * hold the IDs, name, update time and length. It can be sent through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or
 * reading would shift every later value.
 */
package com.vallenix.android.im.group.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GroupFile extends BaseData implements Parcelable {
    public long id;
    public long fileId;
    public String name;
    public boolean dir;
    public long updatedTime;
    public long length;

    public long getFileId() {
        return fileId;
    }

    public long getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public boolean isDir() {
        return dir;
    }

    public GroupFile() {

    }

    public GroupFile(Parcel in) {
        id = in.readLong();
        fileId = in.readLong();
        name = in.readString();
        // The boolean travels as a single byte; any nonzero byte reads back as true.
        dir = in.readByte() != 0;
        updatedTime = in.readLong();
        length = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when a parcel is
     * read.
     */
    public static final Creator<GroupFile> CREATOR = new Creator<GroupFile>() {
        @Override
        public GroupFile createFromParcel(Parcel in) {
            return new GroupFile(in);
        }

        @Override
        public GroupFile[] newArray(int size) {
            return new GroupFile[size];
        }
    };

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(fileId);
        parcel.writeString(name);
        parcel.writeByte((byte) (dir ? 1 : 0));
        parcel.writeLong(updatedTime);
        parcel.writeLong(length);
    }
}
