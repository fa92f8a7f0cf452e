package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * One course of a question bank: its id and the prefix that its API paths and routes use.
 */
public class Course extends BaseData implements Parcelable {
    public int id;
    public String prefix;

    public Course() {
    }

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Field order must match Course(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.prefix);
    }

    public Course(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
    }

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
