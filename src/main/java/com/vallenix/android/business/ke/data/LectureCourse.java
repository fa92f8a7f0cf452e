/*
 * Holds one course option with a numeric display flag and an optional selected province, parceled
 * field by field. The Parcel constructor and readFromParcel read id, name, shortName, prefix,
 * status, statusInt and selectProvince in exactly the order writeToParcel writes them. Any new
 * field must therefore go in at the same position in all three methods. filterDisplayedCourses
 * picks the visible entries out of a list.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

public class LectureCourse extends BaseData implements Parcelable {
    public static final int STATUS_HIDE = 0;

    public static final int STATUS_SHOW = 1;

    public int id;
    public String name;
    public String shortName;
    public String prefix;
    public String status;
    /**
     * Numeric visibility flag tested by filterDisplayedCourses; it is separate from the string
     * status field.
     */
    public int statusInt;
    public Location selectProvince;

    public LectureCourse() {
    }

    public LectureCourse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        shortName = in.readString();
        prefix = in.readString();
        status = in.readString();
        statusInt = in.readInt();
        selectProvince = in.readParcelable(Location.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public Location getSelectProvince() {
        return selectProvince;
    }

    /**
     * Builds a new list and leaves the input untouched. Any value other than STATUS_HIDE (0) is
     * kept, so statusInt values [0, 1, 2] keep the last two, in order. A null list throws
     * NullPointerException, and an empty list gives an empty result.
     */
    public static List<LectureCourse> filterDisplayedCourses(List<LectureCourse> lectureCourses) {
        List<LectureCourse> displayedCourses = new LinkedList<LectureCourse>();
        for (LectureCourse lectureCourse : lectureCourses) {
            if (lectureCourse.getStatusInt() != STATUS_HIDE) {
                displayedCourses.add(lectureCourse);
            }
        }
        return displayedCourses;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public void setSelectProvince(Location selectProvince) {
        this.selectProvince = selectProvince;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance from a Parcel, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        shortName = in.readString();
        prefix = in.readString();
        status = in.readString();
        statusInt = in.readInt();
        selectProvince = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(prefix);
        dest.writeString(status);
        dest.writeInt(statusInt);
        // Writes the class name ahead of the Location data, so reading needs Location's
        // ClassLoader; a null province is written as a null marker.
        dest.writeParcelable(selectProvince, flags);
    }

    public static final Creator<LectureCourse> CREATOR = new Creator<LectureCourse>() {
        @Override
        public LectureCourse createFromParcel(Parcel source) {
            return new LectureCourse(source);
        }

        @Override
        public LectureCourse[] newArray(int size) {
            return new LectureCourse[size];
        }
    };
}
