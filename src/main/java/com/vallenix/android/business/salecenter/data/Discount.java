/*
 * Describes one discount offered on a sale, with display fields such as tag, icon and jump path,
 * and can be passed between Android components as a Parcelable.
 */
package com.vallenix.android.business.salecenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Discount extends BaseData implements android.os.Parcelable {
    
    public int id;
    public String title;
    public String tag;
    public float discountedPrice;
    public String desc;
    // 是否可以用
    public boolean userAvailable;
    public int showType;
    public String saleSlogan;
    public String icon;
    public String jumpPath;
    public String jumpSlogan;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.tag);
        dest.writeFloat(this.discountedPrice);
        dest.writeString(this.desc);
        // The boolean is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.userAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.showType);
        dest.writeString(this.saleSlogan);
        dest.writeString(this.icon);
        dest.writeString(this.jumpPath);
        dest.writeString(this.jumpSlogan);
    }
    
    public Discount() {
    }
    
    public Discount(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.tag = in.readString();
        this.discountedPrice = in.readFloat();
        this.desc = in.readString();
        // Any non-zero byte reads back as true.
        this.userAvailable = in.readByte() != 0;
        this.showType = in.readInt();
        this.saleSlogan = in.readString();
        this.icon = in.readString();
        this.jumpPath = in.readString();
        this.jumpSlogan = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {return new Discount(source);}

        @Override
        public Discount[] newArray(int size) {return new Discount[size];}
    };
}
