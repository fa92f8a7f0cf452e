/*
 * Holds a delivery record as public fields with getters and setters: address parts, contact,
 * logistics company, order ids, a link, course and lecture values and a delivered flag. It passes
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same fourteen fields in the same order, and CREATOR rebuilds instances from that stream. fix
 * derives the numeric orderId from the string logisticsOrderId.
 */
package com.vallenix.android.module.address.logistics.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class LogisticsItem extends BaseData implements Parcelable {

    public int courseId;
    public String phone;
    public boolean delivered;
    public String address;
    public String county;
    public String name;
    public String logisticsOrderId;
    public String province;
    public String logisticsCompany;
    public String logisticsUrl;
    public String postcode;
    public String lectureName;
    /**
     * Numeric form of logisticsOrderId, filled by fix or setOrderId; it stays 0 until one of them
     * sets it or a Parcel supplies it.
     */
    public long orderId;
    public String city;

    /**
     * Parses logisticsOrderId into orderId, so "1024" gives 1024. A null, non-numeric or
     * out-of-range id throws NumberFormatException, which is swallowed, so orderId keeps its
     * previous value.
     */
    public void fix() {
        try {
            orderId = Long.parseLong(logisticsOrderId);
        } catch (Exception ignored) {
        }
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderId() {
        return logisticsOrderId;
    }

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getProvince() {
        return province;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsOrderId(String logisticsOrderId) {
        this.logisticsOrderId = logisticsOrderId;
    }

    public void setLogisticsUrl(String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeString(this.phone);
        dest.writeByte(delivered ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.county);
        dest.writeString(this.name);
        dest.writeString(this.logisticsOrderId);
        dest.writeString(this.province);
        dest.writeString(this.logisticsCompany);
        dest.writeString(this.logisticsUrl);
        dest.writeString(this.postcode);
        dest.writeString(this.lectureName);
        dest.writeLong(this.orderId);
        dest.writeString(this.city);
    }

    /**
     * Leaves every field at its default, for code that fills the record through setters or public
     * fields.
     */
    public LogisticsItem() {
    }

    public LogisticsItem(Parcel in) {
        this.courseId = in.readInt();
        this.phone = in.readString();
        // Any non-zero byte reads as true.
        this.delivered = in.readByte() != 0;
        this.address = in.readString();
        this.county = in.readString();
        this.name = in.readString();
        this.logisticsOrderId = in.readString();
        this.province = in.readString();
        this.logisticsCompany = in.readString();
        this.logisticsUrl = in.readString();
        this.postcode = in.readString();
        this.lectureName = in.readString();
        this.orderId = in.readLong();
        this.city = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single items and arrays of items from a
     * Parcel.
     */
    public static final Parcelable.Creator<LogisticsItem> CREATOR = new Parcelable.Creator<LogisticsItem>() {
        @Override
        public LogisticsItem createFromParcel(Parcel source) {
            return new LogisticsItem(source);
        }

        @Override
        public LogisticsItem[] newArray(int size) {
            return new LogisticsItem[size];
        }
    };
}
