/*
 * Holds one banner media item, either an image URL or a video URL with a cover image, and can
 * travel through a Parcel. The int mediaType is written between the image URL and the cover URL.
 * The class also declares TYPE_VIDEO and TYPE_IMAGE constants.
 */
package com.vallenix.android.ke.detail.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Banner extends BaseData implements Parcelable {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    public String imageUrl;
    public String videoUrl;
    public String videoCoverImageUrl;
    public int mediaType;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (image, mediaType, cover, video) must match the read order in
        // Banner(Parcel); changing only one side shifts every later field.
        dest.writeString(this.imageUrl);
        dest.writeInt(this.mediaType);
        dest.writeString(this.videoCoverImageUrl);
        dest.writeString(this.videoUrl);
    }

    public Banner() {
    }

    public Banner(Parcel in) {
        this.imageUrl = in.readString();
        this.mediaType = in.readInt();
        this.videoCoverImageUrl = in.readString();
        this.videoUrl = in.readString();
    }

    /**
     * Parcelable requires this creator; it rebuilds instances through the Banner(Parcel)
     * constructor.
     */
    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
