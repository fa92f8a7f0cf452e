/*
 * Holds the offline enrolment details of a lecture: where the enrolment takes place, the enrolment
 * window and this user's enrolment status. Instances come from JSON, where the @SerializedName
 * keys map enroll* fields onto register* fields. They also travel through Android Parcels, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class LectureOfflineInfo extends BaseData implements Parcelable {

    /**
     * 未报名
     */
    public static final int REGISTER_STATUS_NOT_REGISTER = 0;

    /**
     * 已经报名
     */
    public static final int REGISTER_STATUS_REGISTERED = 1;
    /**
     * 不可报名
     */
    public static final int REGISTER_STATUS_UNAVAILABLE = -1;

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, and sizes arrays for Parcel
     * list reads.
     */
    public static final Creator<LectureOfflineInfo> CREATOR = new Creator<LectureOfflineInfo>() {
        @Override
        public LectureOfflineInfo createFromParcel(Parcel source) {
            return new LectureOfflineInfo(source);
        }

        @Override
        public LectureOfflineInfo[] newArray(int size) {
            return new LectureOfflineInfo[size];
        }
    };

    /**
     * 省份
     */
    public String province;

    /**
     * 城市
     */
    public String city;

    /**
     * 报名地点
     */
    @SerializedName("enrollAddress")
    public String registerAddress;
    /**
     * 讲座线下活动报名开始时间
     */
    @SerializedName("enrollStartTime")
    public long registerStartTime;

    /**
     * 讲座线下活动报名结束时间
     */
    @SerializedName("enrollEndTime")
    public long registerEndTime;


    /**
     * 报名状态，-1：不可报名，0：未报名，1：已报名
     */
    @SerializedName("enrollStatus")
    public int registerStatus;

    /**
     * Leaves every field at its default: null strings, zero times and status 0, which equals
     * REGISTER_STATUS_NOT_REGISTER.
     */
    public LectureOfflineInfo() {

    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public long getRegisterEndTime() {
        return registerEndTime;
    }

    public long getRegisterStartTime() {
        return registerStartTime;
    }

    /**
     * Compare the result with the REGISTER_STATUS_* constants: -1 means enrolment is unavailable,
     * 0 means not enrolled and 1 means enrolled.
     */
    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterStartTime(long registerStartTime) {
        this.registerStartTime = registerStartTime;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (three strings, two longs, one int) is the exact order the Parcel
        // constructor reads back. Reordering either side misreads every field after the change.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.registerAddress);
        dest.writeLong(this.registerStartTime);
        dest.writeLong(this.registerEndTime);
        dest.writeInt(this.registerStatus);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    public LectureOfflineInfo(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.registerAddress = in.readString();
        this.registerStartTime = in.readLong();
        this.registerEndTime = in.readLong();
        this.registerStatus = in.readInt();
    }
}
