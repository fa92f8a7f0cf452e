/*
 * Base for the items in the subject and city pickers. It carries only the selected flag, parcels
 * it as one byte, and orders items by the value ProvinceInitialUtil.getProvinceInitial gives for
 * each item's name. Subclasses override getName, which toString also returns, and call this
 * class's Parcel constructor and writeToParcel before their own fields.
 */
package com.vallenix.android.module.account.subject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;

import unnamed.ProvinceInitialUtil;

public class Selectable extends BaseData implements Comparable<Selectable>, Parcelable {
    public boolean selected;

    public Selectable() {
    }

    public Selectable(Parcel in) {
        selected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Default name is empty; subclasses supply the displayed text.
     */
    public String getName() {
        return "";
    }

    @Override
    @NonNull
    public String toString() {
        return getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Selectable o) {
        // A null other item compares as if its name were empty.
        return ProvinceInitialUtil.getProvinceInitial(this.getName()).compareTo(ProvinceInitialUtil.getProvinceInitial(o == null ? "" : o.getName()));
    }

    public static final Creator<Selectable> CREATOR = new Creator<Selectable>() {
        @Override
        public Selectable createFromParcel(Parcel in) {
            return new Selectable(in);
        }

        @Override
        public Selectable[] newArray(int size) {
            return new Selectable[size];
        }
    };
}
