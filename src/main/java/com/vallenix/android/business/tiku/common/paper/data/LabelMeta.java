/*
 * Holds the metadata carried by a Label: its id, a paper count and a difficulty value, made
 * Parcelable so it can travel inside a Label through a Parcel. The Parcel constructor reads int,
 * int, double in exactly the order writeToParcel writes them.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class LabelMeta extends BaseData implements Parcelable {
    public int id;
    public int paperCount;
    public double difficulty;

    public LabelMeta() {
    }

    /**
     * Must mirror writeToParcel field for field, because a Parcel has no field names. Reading
     * difficulty before paperCount, for example, would misread the bytes of every value after id.
     */
    public LabelMeta(Parcel in) {
        id = in.readInt();
        paperCount = in.readInt();
        difficulty = in.readDouble();
    }

    public static final Creator<LabelMeta> CREATOR = new Creator<LabelMeta>() {
        @Override
        public LabelMeta createFromParcel(Parcel in) {
            return new LabelMeta(in);
        }

        @Override
        public LabelMeta[] newArray(int size) {
            return new LabelMeta[size];
        }
    };

    public double getDifficulty() {
        return difficulty;
    }

    public int getId() {
        return id;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in sync with the Parcel constructor above.
        dest.writeInt(id);
        dest.writeInt(paperCount);
        dest.writeDouble(difficulty);
    }
}
