/*
 * Holds one course set as a plain data record with public fields, accessors and support for
 * Android Parcels. Identity is the numeric id alone. The methods writeToParcel and the Parcel
 * constructor must keep the same field order. isMultiCourse derives its answer from both the
 * multiCourse flag and the size of courseIds.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class CourseSet extends BaseData implements Parcelable {
    public static final int XINGCE_COURSE_SET_ID = 1;
    public static final int SHENLUN_COURSE_SET_ID = 2;
    public static final int SYDW_COURSE_SET_ID = 100;

    public static final int ILLEGAL_COURSE_SET_ID = -1;

    public int id;
    public String prefix;
    public int createdTime;
    public String name;
    public String welcomeDialogDesc;
    public String homeBottomDesc;
    public String mobileDownloadDesc;
    /**
     * 是否免费
     */
    public boolean free;
    /**
     * 是否在网站隐藏
     */
    public boolean hideWeb;
    /**
     * 开启分套模式
     */
    public boolean multiQuiz;
    /**
     * 开启分科模式
     */
    public boolean multiCourse;

    public int forumId;

    public String weiboId;
    public int ordinal;
    /**
     * Ids of the courses in this set. The list may be null, and isMultiCourse handles that case.
     */
    public List<Integer> courseIds;

    public CourseSet() {
    }

    /**
     * Compares only id, through other.getId(). A null or non-CourseSet argument gives false.
     * Example: two sets with id 5 but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof CourseSet)) {
            return false;
        }
        CourseSet other = (CourseSet) o;
        return this.id == other.getId();
    }

    public List<Integer> getCourseIds() {
        return courseIds;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    /**
     * Returns name, the same value as getName.
     */
    public String getDesc() {
        return name;
    }

    public int getForumId() {
        return forumId;
    }

    public boolean getFree() {
        return free;
    }

    public boolean getHideWeb() {
        return hideWeb;
    }

    public String getHomeBottomDesc() {
        return homeBottomDesc;
    }

    public int getId() {
        return id;
    }

    public String getMobileDownloadDesc() {
        return mobileDownloadDesc;
    }

    public boolean getMultiQuiz() {
        return multiQuiz;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public String getWelcomeDialogDesc() {
        return welcomeDialogDesc;
    }

    /**
     * True when the flag is set, or otherwise when courseIds holds more than one id. Example: flag
     * false with courseIds [3, 7] gives true. Flag false with [3], an empty list or null gives
     * false.
     */
    public boolean isMultiCourse() {
        return multiCourse || (courseIds != null && courseIds.size() > 1);
    }

    public boolean isMultiQuiz() {
        return multiQuiz;
    }

    public void setCourseIds(List<Integer> courseIds) {
        this.courseIds = courseIds;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setHideWeb(boolean hideWeb) {
        this.hideWeb = hideWeb;
    }

    public void setHomeBottomDesc(String homeBottomDesc) {
        this.homeBottomDesc = homeBottomDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobileDownloadDesc(String mobileDownloadDesc) {
        this.mobileDownloadDesc = mobileDownloadDesc;
    }

    public void setMultiCourse(boolean multiCourse) {
        this.multiCourse = multiCourse;
    }

    public void setMultiQuiz(boolean multiQuiz) {
        this.multiQuiz = multiQuiz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public void setWelcomeDialogDesc(String welcomeDialogDesc) {
        this.welcomeDialogDesc = welcomeDialogDesc;
    }

    /**
     * 0 tells Android that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here needs the same change there. Each boolean goes
     * out as one byte, 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.prefix);
        dest.writeInt(this.createdTime);
        dest.writeString(this.name);
        dest.writeString(this.welcomeDialogDesc);
        dest.writeString(this.homeBottomDesc);
        dest.writeString(this.mobileDownloadDesc);
        dest.writeByte(free ? (byte) 1 : (byte) 0);
        dest.writeByte(hideWeb ? (byte) 1 : (byte) 0);
        dest.writeByte(multiQuiz ? (byte) 1 : (byte) 0);
        dest.writeByte(multiCourse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.forumId);
        dest.writeString(this.weiboId);
        dest.writeInt(this.ordinal);
        dest.writeList(this.courseIds);
    }

    public CourseSet(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
        this.createdTime = in.readInt();
        this.name = in.readString();
        this.welcomeDialogDesc = in.readString();
        this.homeBottomDesc = in.readString();
        this.mobileDownloadDesc = in.readString();
        // Any nonzero byte reads back as true, which matches the 1/0 bytes written.
        this.free = in.readByte() != 0;
        this.hideWeb = in.readByte() != 0;
        this.multiQuiz = in.readByte() != 0;
        this.multiCourse = in.readByte() != 0;
        this.forumId = in.readInt();
        this.weiboId = in.readString();
        this.ordinal = in.readInt();
        // The list is allocated before readList fills it, so an unparcelled CourseSet has a
        // non-null courseIds.
        this.courseIds = new ArrayList<>();
        // Integer's class loader is passed because the list elements are boxed Integers.
        in.readList(this.courseIds, Integer.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling, and it rebuilds each
     * instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<CourseSet> CREATOR = new Parcelable.Creator<CourseSet>() {
        @Override
        public CourseSet createFromParcel(Parcel source) {
            return new CourseSet(source);
        }

        @Override
        public CourseSet[] newArray(int size) {
            return new CourseSet[size];
        }
    };
}
