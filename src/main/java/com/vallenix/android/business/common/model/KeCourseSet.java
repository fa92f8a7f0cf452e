/*
 * Holds a reduced course-set record of id, prefix and name that can pass through an Android
 * Parcel. Equality is decided by id alone.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class KeCourseSet extends BaseData implements Parcelable {
    public int id;
    public String prefix;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, prefix and name in that order. The Parcel constructor reads them back in the same
     * order, so both must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.prefix);
        dest.writeString(this.name);
    }

    public KeCourseSet(Parcel in) {
        this.id = in.readInt();
        this.prefix = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<KeCourseSet> CREATOR = new Parcelable.Creator<KeCourseSet>() {
        @Override
        public KeCourseSet createFromParcel(Parcel source) {
            return new KeCourseSet(source);
        }

        @Override
        public KeCourseSet[] newArray(int size) {
            return new KeCourseSet[size];
        }
    };

    /**
     * Two instances with the same id are equal even if prefix or name differ. A null or another
     * type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof KeCourseSet)) {
            return false;
        }
        KeCourseSet other = (KeCourseSet) o;
        return this.id == other.getId();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
