/*
 * Holds three remaining counts and can be passed between Android components as a Parcelable.
 */
package com.vallenix.android.business.vip.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class UniUser extends BaseData implements Parcelable {
    public int leftCount;
    public int unitLeftCount;
    public int pdpgLeftCount;

    public UniUser() {
    }

    /**
     * The getter names differ from the fields: getPaperCorrectCount returns leftCount,
     * getPdpgCorrectCount returns pdpgLeftCount and getSingleCorrectCount returns unitLeftCount.
     */
    public int getPaperCorrectCount() {
        return leftCount;
    }

    public int getPdpgCorrectCount() {
        return pdpgLeftCount;
    }

    public int getSingleCorrectCount() {
        return unitLeftCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the ints back in this exact order; changing the order on
        // either side would swap the counts.
        dest.writeInt(leftCount);
        dest.writeInt(unitLeftCount);
        dest.writeInt(pdpgLeftCount);
    }

    public UniUser(Parcel in) {
        leftCount = in.readInt();
        unitLeftCount = in.readInt();
        pdpgLeftCount = in.readInt();
    }

    public static final Parcelable.Creator<UniUser> CREATOR = new Parcelable.Creator<UniUser>() {
        @Override
        public UniUser createFromParcel(Parcel source) {
            return new UniUser(source);
        }

        @Override
        public UniUser[] newArray(int size) {
            return new UniUser[size];
        }
    };
}
