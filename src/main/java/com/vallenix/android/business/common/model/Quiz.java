/*
 * Sends only the quiz id through a Parcel: writeToParcel writes one int, the Parcel constructor
 * reads it back, and CREATOR is the static field Android uses to rebuild it.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * A quiz (the exam target) of a course set, known by its id.
 */
public class Quiz extends BaseData implements Parcelable {
    public int id;

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
    }

    /**
     * Reads must mirror writeToParcel in count and order; a new field needs the same place in
     * both.
     */
    public Quiz(Parcel in) {
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
