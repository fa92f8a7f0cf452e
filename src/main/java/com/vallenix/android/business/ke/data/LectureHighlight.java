/*
 * Wraps an array of start/end pairs, stored under the name title, and parcels it as a typed array.
 * Each Highlight writes start and then end. LectureHighlight writes the whole array with
 * writeTypedArray, which the Parcel constructor reads back through createTypedArray using
 * Highlight.CREATOR.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class LectureHighlight extends BaseData implements Parcelable {
    public Highlight title[];

    public Highlight[] getTitle() {
        return title;
    }

    public static class Highlight extends BaseData implements Parcelable {
        public int start;
        public int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as two ints, start before end, in the order the Parcel constructor reads
            // them.
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        public Highlight() {
        }

        public Highlight(Parcel in) {
            this.start = in.readInt();
            this.end = in.readInt();
        }

        public static final Creator<Highlight> CREATOR = new Creator<Highlight>() {
            @Override
            public Highlight createFromParcel(Parcel source) {
                return new Highlight(source);
            }

            @Override
            public Highlight[] newArray(int size) {
                return new Highlight[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes the length and then each element, with no class names. A null
        // array is written as length -1, and createTypedArray returns null for it, so a null title
        // survives the round trip.
        dest.writeTypedArray(this.title, flags);
    }

    public LectureHighlight() {
    }

    public LectureHighlight(Parcel in) {
        this.title = in.createTypedArray(Highlight.CREATOR);
    }

    public static final Parcelable.Creator<LectureHighlight> CREATOR = new Parcelable.Creator<LectureHighlight>() {
        @Override
        public LectureHighlight createFromParcel(Parcel source) {
            return new LectureHighlight(source);
        }

        @Override
        public LectureHighlight[] newArray(int size) {
            return new LectureHighlight[size];
        }
    };
}
