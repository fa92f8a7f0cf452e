/*
 * Models the home-screen banner response that Gson fills from JSON: an optional text banner with a
 * link and end time, plus two banner lists, a main one and a mini one, each wrapped with a total
 * count. The outer class only exposes its fields. The three nested types also implement
 * Parcelable, so they can be written to a Parcel and rebuilt from it. Each nested writeToParcel
 * and its Parcel constructor must handle the same fields in the same order, and Banners hands its
 * list entries to Banner's own parcel code.
 */
package com.vallenix.android.home.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BannerData extends BaseData {
    /**
     * Gson reads the JSON key bannerStringVO into this field, so the Java name can change without
     * affecting parsing as long as the annotation stays.
     */
    @SerializedName("bannerStringVO")
    public BannerString bannerString;
    public Banners banners;
    public Banners miniBanners;

    /**
     * Null-safe only at the wrapper level: with no banners object it returns an immutable empty
     * list, but a Banners object whose datas is null still yields null.
     */
    public List<Banner> getBannerDatas() {
        return banners != null ? banners.getDatas() : Collections.<Banner>emptyList();
    }

    public BannerString getBannerString() {
        return bannerString;
    }

    public Banners getBanners() {
        return banners;
    }

    /**
     * Same rule as getBannerDatas, applied to the mini banners.
     */
    public List<Banner> getMiniBannerDatas() {
        return miniBanners != null ? miniBanners.getDatas() : Collections.<Banner>emptyList();
    }

    public Banners getMiniBanners() {
        return miniBanners;
    }

    public static class BannerString extends BaseData implements Parcelable {
        public String url;
        public long endTime;
        public String content;

        public String getContent() {
            return content;
        }
        public long getEndTime() {
            return endTime;
        }
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order content, url, endTime is mirrored by the Parcel constructor;
            // swapping two string writes on one side would give each string field the other's
            // value.
            dest.writeString(content);
            dest.writeString(url);
            dest.writeLong(endTime);
        }

        public static final Parcelable.Creator<BannerString> CREATOR =
                new Parcelable.Creator<BannerString>() {
                    @Override
                    public BannerString createFromParcel(Parcel source) {
                        return new BannerString(source);
                    }

                    @Override
                    public BannerString[] newArray(int size) {
                        return new BannerString[size];
                    }
                };

        public BannerString(Parcel source) {
            content = source.readString();
            url = source.readString();
            endTime = source.readLong();
        }
        /**
         * The empty constructor leaves the strings null and endTime at 0 until Gson or the caller
         * sets the fields.
         */
        public BannerString() {
        }
    }

    public static class Banners extends BaseData implements Parcelable {
        public int total;
        public List<Banner> datas;

        public List<Banner> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
            // writeTypedList records the list size and then each Banner through
            // Banner.writeToParcel; a null datas is written as a size of -1.
            dest.writeTypedList(datas);
        }

        public static final Parcelable.Creator<Banners> CREATOR =
                new Parcelable.Creator<Banners>() {
                    @Override
                    public Banners createFromParcel(Parcel source) {
                        return new Banners(source);
                    }

                    @Override
                    public Banners[] newArray(int size) {
                        return new Banners[size];
                    }
                };

        public Banners(Parcel source) {
            total = source.readInt();
            // createTypedArrayList reads the size written above and builds each entry with
            // Banner.CREATOR, returning null when the size was -1, so a null list comes back as
            // null.
            datas = source.createTypedArrayList(Banner.CREATOR);
        }
        public Banners() {
        }
    }

    public static class Banner extends BaseData implements Parcelable {
        public int id;
        public int courseSetId;
        public String content;
        public String imageUrl;
        public String url;
        public int urlTarget;
        public String redirectType;
        public int ordinal;
        public long createdTime;
        public long startTime;
        public long endTime;
        public int type;

        public String getContent() {
            return content;
        }

        public int getCourseSetId() {
            return courseSetId;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getOrdinal() {
            return ordinal;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getUrlTarget() {
            return urlTarget;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(courseSetId);
            dest.writeString(content);
            dest.writeString(imageUrl);
            dest.writeString(url);
            dest.writeInt(urlTarget);
            dest.writeString(redirectType);
            dest.writeInt(ordinal);
            dest.writeLong(createdTime);
            dest.writeLong(startTime);
            dest.writeLong(endTime);
            dest.writeInt(type);
        }

        public static final Parcelable.Creator<Banner> CREATOR =
                new Parcelable.Creator<Banner>() {
                    @Override
                    public Banner createFromParcel(Parcel source) {
                        return new Banner(source);
                    }

                    @Override
                    public Banner[] newArray(int size) {
                        return new Banner[size];
                    }
                };

        /**
         * Mirror of writeToParcel: a Banner that is written and then read back has the same twelve
         * field values.
         */
        public Banner(Parcel source) {
            id = source.readInt();
            courseSetId = source.readInt();
            content = source.readString();
            imageUrl = source.readString();
            url = source.readString();
            urlTarget = source.readInt();
            redirectType = source.readString();
            ordinal = source.readInt();
            createdTime = source.readLong();
            startTime = source.readLong();
            endTime = source.readLong();
            type = source.readInt();
        }

        public Banner() {
        }
    }
}
