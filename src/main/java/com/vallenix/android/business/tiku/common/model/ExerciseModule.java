/*
 * Data holder for one exercise module, made up of a type string and a description, which can be
 * carried in a Parcel. The type constants list the known values, but nothing here checks type
 * against them. writeToParcel writes type and then desc, and the Parcel constructor reads them
 * back in that same order.
 */
package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class ExerciseModule extends BaseData implements Parcelable {

    public static final String GIANT_TYPE = "giant";
    public static final String INSTANT_TYPE = "instant";
    public static final String SMART_TYPE = "smart";
    public static final String TEMPLATE_TYPE = "template";

    public String type;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes no superclass state, only these two strings, in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(desc);
    }

    public static final Parcelable.Creator<ExerciseModule> CREATOR =
            new Parcelable.Creator<ExerciseModule>() {
                @Override
                public ExerciseModule createFromParcel(Parcel source) {
                    return new ExerciseModule(source);
                }

                @Override
                public ExerciseModule[] newArray(int size) {
                    return new ExerciseModule[size];
                }
            };

    public ExerciseModule() {
    }

    /**
     * Reads type first and then desc, matching writeToParcel; either may be null.
     */
    public ExerciseModule(Parcel in) {
        this.type = in.readString();
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
