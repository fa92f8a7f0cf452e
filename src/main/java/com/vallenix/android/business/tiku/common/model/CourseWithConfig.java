/*
 * Extends the Course model with display and access settings read from the course list JSON, and
 * makes it Parcelable. writeToParcel writes the superclass fields first, then type, topColumn,
 * typeCommon and courseSubjectId. The Parcel constructor reads them back in exactly that order, so
 * both must change together.
 */
package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseWithConfig extends Course {
    public static final int TYPE_READ_ONLY = 1;

    // 1 显示全部内容 其他不显示全部内容
    public int topColumn;
    public String courseSubjectId;
    public int typeCommon;

    // 1 只读课程
    public int type;

    /**
     * Only type 1 counts as read-only; any other value, including the default 0, does not.
     */
    public boolean isReadOnly() {
        return TYPE_READ_ONLY == this.type;
    }

    /**
     * 显示全部试卷
     */
    public boolean showAllPaper() {
        return topColumn == 1;
    }

    public CourseWithConfig() {
    }

    /**
     * The write order must match the Parcel constructor below, or fields are read into the wrong
     * slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeInt(topColumn);
        dest.writeInt(typeCommon);
        dest.writeString(courseSubjectId);
    }

    public static final Parcelable.Creator<CourseWithConfig> CREATOR =
            new Parcelable.Creator<CourseWithConfig>() {
                @Override
                public CourseWithConfig createFromParcel(Parcel source) {
                    return new CourseWithConfig(source);
                }

                @Override
                public CourseWithConfig[] newArray(int size) {
                    return new CourseWithConfig[size];
                }
            };

    /**
     * Reads fields in the same order that writeToParcel writes them.
     */
    public CourseWithConfig(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.topColumn = in.readInt();
        this.typeCommon = in.readInt();
        this.courseSubjectId = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
