/*
 * Carries the payload of one message element as five fields: data, index, description, extension
 * and text. It implements Parcelable so an instance can be written into a Parcel and rebuilt from
 * it.
 */
package com.vallenix.android.im.data.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class ImMessageContent extends BaseData implements Parcelable {

    public String Data;

    public int Index;

    public String Desc;

    public String Ext;

    public String Text;

    public String getData() {
        return Data;
    }

    public String getDesc() {
        return Desc;
    }

    public String getExt() {
        return Ext;
    }

    public int getIndex() {
        return Index;
    }

    public String getText() {
        return Text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Data);
        dest.writeInt(Index);
        dest.writeString(Desc);
        dest.writeString(Ext);
        dest.writeString(Text);
    }

    public ImMessageContent() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading the five fields in the
     * order they were written.
     */
    public ImMessageContent(Parcel in) {
        this.Data = in.readString();
        this.Index = in.readInt();
        this.Desc = in.readString();
        this.Ext = in.readString();
        this.Text = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel; createFromParcel
     * passes the Parcel to the constructor.
     */
    public static final Parcelable.Creator<ImMessageContent> CREATOR = new Parcelable.Creator<ImMessageContent>() {
        @Override
        public ImMessageContent createFromParcel(Parcel source) {
            return new ImMessageContent(source);
        }

        @Override
        public ImMessageContent[] newArray(int size) {
            return new ImMessageContent[size];
        }
    };
}
