/*
 * Holds one node of a label tree (id, name, optional metadata, child labels) and can be passed
 * between Android components through a Parcel. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them: id, name, meta, children. Each child is rebuilt through
 * the Label class loader, so it passes through this same constructor in turn. Any change to the
 * field order must be made in both places.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class Label extends BaseData implements Parcelable {
    public static final int RECOMMEND_LABEL_ID = -1;
    public int id;
    public String name;
    public LabelMeta labelMeta;
    public List<Label> childrenLabels;

    public Label() {
    }

    public Label(Parcel in) {
        id = in.readInt();
        name = in.readString();
        labelMeta = in.readParcelable(LabelMeta.class.getClassLoader());
        childrenLabels = new ArrayList<>();
        // readList fills an existing list rather than returning one, so the empty ArrayList is
        // created first and the unparceled label always has a non-null list.
        in.readList(childrenLabels, Label.class.getClassLoader());
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    /**
     * Returns the live field, not a copy, so changes to the returned list change this label.
     */
    public List<Label> getChildrenLabels() {
        return childrenLabels;
    }

    public int getId() {
        return id;
    }

    public LabelMeta getLabelMeta() {
        return labelMeta;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelMeta(LabelMeta labelMeta) {
        this.labelMeta = labelMeta;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(labelMeta, flags);
        // Written last to match the read order in the Parcel constructor.
        dest.writeList(childrenLabels);
    }
}
