package com.vallenix.android.module.address.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of the user: who receives, the phone, the province, city and county, and the
 * street. One of the user's addresses is the default. The address picker and editor hand it back as
 * the Parcelable result "address".
 */
public class Address implements Parcelable {
    private long id;
    private int userId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    private boolean defaultAddress;
    // Which address a list shows as picked; kept on the device only
    private transient boolean selected;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {
    }

    protected Address(Parcel in) {
        id = in.readLong();
        userId = in.readInt();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        defaultAddress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Province, city, county and street in one line; the parts that are missing are left out. */
    public String getFullyAddress() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, county, address}) {
            if (part != null && !part.isEmpty()) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
