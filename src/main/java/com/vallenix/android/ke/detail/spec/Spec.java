/*
 * Holds one specification label: an id, a title and the list of its selectable values, which Gson
 * fills from the "labelValues" key. It is passed between Android components as a Parcelable, and
 * the parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.vallenix.android.ke.detail.spec;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Spec extends BaseData implements Parcelable {
    public static final Creator<Spec> CREATOR = new Creator<Spec>() {
        @Override
        public Spec createFromParcel(Parcel source) {
            return new Spec(source);
        }

        @Override
        public Spec[] newArray(int size) {
            return new Spec[size];
        }
    };

    public int labelId;
    public String labelTitle;
    @SerializedName("labelValues")
    public List<SpecItem> specItems;

    /**
     * Reads labelId, then labelTitle, then the typed item list. This must match writeToParcel
     * exactly, or every later field is read from the wrong slot.
     */
    public Spec(Parcel in) {
        labelId = in.readInt();
        labelTitle = in.readString();
        specItems = in.createTypedArrayList(SpecItem.CREATOR);
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public List<SpecItem> getSpecItems() {
        return specItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(labelId);
        dest.writeString(labelTitle);
        dest.writeTypedList(specItems);
    }
}
