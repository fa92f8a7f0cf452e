/*
 * Holds a type code and a long id, and can be passed in a Parcel between Android components;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.vallenix.android.moment.post.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class CancelCollectionBean extends BaseData implements Parcelable {
    // 收藏类型，见 T_USER_POST、T_ARTICLE
    public int type = 0;
    public long id;

    public static final int T_USER_POST = 1;
    public static final int T_ARTICLE = 2;

    public CancelCollectionBean(int type, long id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        return "{type=" + type + ", id=" + id + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
    }

    /**
     * Reads type, then id, mirroring writeToParcel. Changing either order on its own would read
     * the long's bytes as the int.
     */
    public CancelCollectionBean(Parcel in) {
        super();
        this.type = in.readInt();
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<CancelCollectionBean> CREATOR = new Parcelable.Creator<CancelCollectionBean>() {
        @Override
        public CancelCollectionBean createFromParcel(Parcel source) {
            return new CancelCollectionBean(source);
        }

        @Override
        public CancelCollectionBean[] newArray(int size) {
            return new CancelCollectionBean[size];
        }
    };
}
