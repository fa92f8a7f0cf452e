/*
 * Parcelable record of an episode set, made of id, name and creation time. Parcelable lets it be
 * passed in an Intent or Bundle, and LectureSummary keeps a list of these. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class EpisodeSet extends BaseData implements Parcelable {

    /**
     * Parcelable rebuilds instances through this CREATOR by calling the Parcel constructor.
     */
    public static final Creator<EpisodeSet> CREATOR = new Creator<EpisodeSet>() {
        @Override
        public EpisodeSet createFromParcel(final Parcel source) {
            return new EpisodeSet(source);
        }

        @Override
        public EpisodeSet[] newArray(final int size) {
            return new EpisodeSet[size];
        }
    };

    public long id;

    public String name;

    public long createdTime;

    /**
     * The no-argument constructor leaves id and createdTime at 0 and name null.
     */
    public EpisodeSet() {

    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here (id, name, createdTime) must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.createdTime);
    }

    public EpisodeSet(final Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.createdTime = in.readLong();
    }
}
