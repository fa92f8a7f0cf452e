/*
 * Describes one playable media rendition: its URL, quality format, duration, byte size, bitrate
 * and frame size. The format constants identify the quality levels, and MEDIA_QUALITY_DESC maps
 * them to display labels. Instances can cross a Parcel, where writeToParcel and the Parcel
 * constructor share one field order.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MediaMeta extends BaseData implements Parcelable {
    /**
     * 不可使用
     */
    public static final int MEDIA_FORMAT_NONE = -1;

    /**
     * 流畅
     */
    public static final int MEDIA_FORMAT_MP4_FLU = 1;

    /**
     * 清晰
     */
    public static final int MEDIA_FORMAT_MP4_SD = 2;
    /**
     * 高清
     */
    public static final int MEDIA_FORMAT_MP4_HD = 3;
    /**
     * 原画
     */
    public static final int MEDIA_FORMAT_ORIGIN = 0;

    /**
     * Filled once by the static block below with labels for formats 0 to 3. MEDIA_FORMAT_NONE (-1)
     * has no entry, so looking it up returns null.
     */
    public static final HashMap<Integer, String> MEDIA_QUALITY_DESC = new HashMap<Integer, String>();

    static {
        MEDIA_QUALITY_DESC.put(MEDIA_FORMAT_MP4_FLU, "流畅");
        MEDIA_QUALITY_DESC.put(MEDIA_FORMAT_MP4_SD, "清晰");
        MEDIA_QUALITY_DESC.put(MEDIA_FORMAT_MP4_HD, "高清");
        MEDIA_QUALITY_DESC.put(MEDIA_FORMAT_ORIGIN, "原画");
    }

    public String url;

    public int format;

    public int duration;

    /**
     * The JSON key realSize fills this field, so a plain size key in the payload is not read into
     * it.
     */
    @SerializedName("realSize")
    public long size;

    public int bitrate;

    public int height;

    public int width;

    public MediaMeta() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getDuration() {
        return duration;
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is string, int, int, long, then three ints. The Parcel constructor must read
        // the same sequence, with size as the only long.
        dest.writeString(this.url);
        dest.writeInt(this.format);
        dest.writeInt(this.duration);
        dest.writeLong(this.size);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }

    /**
     * Reads back in the order writeToParcel writes. Mismatched int and long positions would shift
     * every later field.
     */
    public MediaMeta(Parcel in) {
        this.url = in.readString();
        this.format = in.readInt();
        this.duration = in.readInt();
        this.size = in.readLong();
        this.bitrate = in.readInt();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    public static final Creator<MediaMeta> CREATOR = new Creator<MediaMeta>() {
        @Override
        public MediaMeta createFromParcel(Parcel source) {
            return new MediaMeta(source);
        }

        @Override
        public MediaMeta[] newArray(int size) {
            return new MediaMeta[size];
        }
    };
}
