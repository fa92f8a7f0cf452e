/*
 * Holds one selectable value of a spec label, mapped by Gson from "labelValue" and "chosen", with
 * a flag that can disable it. A selection counts only while the value is enabled. The item is
 * written to and read from a parcel field by field.
 */
package com.vallenix.android.ke.detail.spec;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class SpecItem extends BaseData implements Parcelable {

    public static final Creator<SpecItem> CREATOR = new Creator<SpecItem>() {
        @Override
        public SpecItem createFromParcel(Parcel source) {
            return new SpecItem(source);
        }

        @Override
        public SpecItem[] newArray(int size) {
            return new SpecItem[size];
        }
    };

    public int labelId;
    @SerializedName("labelValue")
    public String name;
    @SerializedName("chosen")
    public boolean selected;
    public boolean disabled;

    /**
     * Reads disabled before selected, the same order writeToParcel writes them. Swapping the order
     * on either side would exchange the two flags.
     */
    public SpecItem(Parcel in) {
        labelId = in.readInt();
        name = in.readString();
        disabled = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return !disabled;
    }

    /**
     * A value that is chosen but disabled reports false. For example, selected=true and
     * disabled=true gives true && false, which is false.
     */
    public boolean isSelected() {
        return selected && isEnable();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(labelId);
        dest.writeString(name);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
