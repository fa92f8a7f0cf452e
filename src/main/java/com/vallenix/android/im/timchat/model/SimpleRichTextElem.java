/*
 * Holds one rich-text piece as three strings, a type, a colour and a content, and lets it travel
 * between Android components as a Parcelable. There are no setters, so fields get values only when
 * CREATOR rebuilds an instance from a Parcel; the no-argument constructor leaves all three null.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleRichTextElem implements Parcelable {

    public final String TXT_TYPE = "txt";
    public final String IMG_TYPE = "img";

    private String type;
    private String color;
    private String content;

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public SimpleRichTextElem() {}

    /**
     * Reads in the same order writeToParcel writes, so a change to one order must be made to the
     * other.
     */
    protected SimpleRichTextElem(Parcel in) {
        type = in.readString();
        color = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.color);
        dest.writeString(this.content);
    }

    public static final Creator<SimpleRichTextElem> CREATOR = new Creator<SimpleRichTextElem>() {
        @Override
        public SimpleRichTextElem createFromParcel(Parcel in) {
            return new SimpleRichTextElem(in);
        }

        @Override
        public SimpleRichTextElem[] newArray(int size) {
            return new SimpleRichTextElem[size];
        }
    };

}
