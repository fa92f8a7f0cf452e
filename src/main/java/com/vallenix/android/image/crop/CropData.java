/*
 * Carries a source image path, that image's bounds and the crop frame's position inside it across
 * a Parcel. writeToParcel writes the path, then originRect, then clipRect, and both the Parcel
 * constructor (reached through CREATOR) and readFromParcel read them back in that same order. Any
 * added field has to go into all three at the same position.
 */
package com.vallenix.android.image.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropData implements Parcelable {

    public String filePath; //裁剪前图片路径
    public Rect originRect; //图片尺寸
    public Rect clipRect;   //裁剪框在图片中的位置

    public CropData() {}

    /**
     * Refills an existing instance in place, such as one made by the no-argument constructor,
     * using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        filePath = in.readString();
        originRect = in.readParcelable(Rect.class.getClassLoader());
        clipRect = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(originRect, flags);
        dest.writeParcelable(clipRect, flags);
    }

    public CropData(String filePath, Rect originRect, Rect clipRect) {
        this.filePath = filePath;
        this.originRect = originRect;
        this.clipRect = clipRect;
    }

    public CropData(Parcel in) {
        this.filePath = in.readString();
        this.originRect = in.readParcelable(Rect.class.getClassLoader());
        this.clipRect = in.readParcelable(Rect.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this field. newArray only allocates the array, so every
     * slot starts out null.
     */
    public static final Creator<CropData> CREATOR = new Creator<CropData>() {
        public CropData createFromParcel(Parcel source) {
            return new CropData(source);
        }

        public CropData[] newArray(int size) {
            return new CropData[size];
        }
    };
}
