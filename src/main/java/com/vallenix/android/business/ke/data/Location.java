/*
 * Describes a selectable location with an id and a short display name, as in the JSON sample
 * below, plus a select flag for choice state. It can be passed through a Parcel, and
 * readFromParcel, the Parcel constructor and writeToParcel all use the same field order.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Location extends BaseData implements Parcelable {

    /*
       {"id": 1,
        "shortName": "上海"}
       */

    public int id;

    public String shortName;

    /**
     * Records whether this location is currently chosen. It is carried through the Parcel as well
     * as the id and name.
     */
    public boolean select;

    public Location() {
    }

    public Location(int id, String shortName, boolean select) {
        this.id = id;
        this.shortName = shortName;
        this.select = select;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Refills an existing instance instead of creating a new one. It must follow the same int,
     * string, byte order as writeToParcel and the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.shortName = source.readString();
        this.select = source.readByte() != 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shortName);
        // A Parcel here has no boolean slot, so the flag is stored as byte 1 or 0. Any nonzero
        // byte reads back as true.
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors readFromParcel, so the two readers must change together.
     */
    public Location(Parcel in) {
        this.id = in.readInt();
        this.shortName = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
