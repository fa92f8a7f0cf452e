/*
 * A Parcelable group notification with a type, an id, rich-text content elements and an Extra
 * holding a feedback status. The parcel is written and read in one order: type, id, the typed
 * content array, then the Extra, which parcels only its status int. Both content and data may be
 * null, because writeTypedArray and writeParcelable record null and createTypedArray and
 * readParcelable return it.
 */
package com.vallenix.android.im.timchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class GroupInform extends BaseData implements Parcelable {

    private int type;
    private long id;
    private SimpleRichTextElem[] content;
    private Extra data;

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public SimpleRichTextElem[] getContent() {
        return content;
    }

    public Extra getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        // Each element is written without its class name, so reading needs
        // SimpleRichTextElem.CREATOR to rebuild it.
        dest.writeTypedArray(this.content, flags);
        dest.writeParcelable(this.data, flags);
    }

    public GroupInform() {
    }

    protected GroupInform(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.content = in.createTypedArray(SimpleRichTextElem.CREATOR);
        // The Extra class loader lets readParcelable resolve the class name stored in the parcel.
        this.data = in.readParcelable(Extra.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupInform> CREATOR = new Parcelable.Creator<GroupInform>() {
        @Override
        public GroupInform createFromParcel(Parcel source) {
            return new GroupInform(source);
        }

        @Override
        public GroupInform[] newArray(int size) {
            return new GroupInform[size];
        }
    };

    public static class Extra implements Parcelable{
        /**
         * Codes for status: 0 user added feedback, 1 academic side handling, 2 handling finished,
         * 3 handling again. getStatus returns the raw int, not one of these names.
         */
        public static final int STATUS_USER_ADD_FEEDBACK = 0;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK = 1;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_FINISH = 2;
        public static final int STATUS_ACADEMIC_HANDLE_FEED_BACK_AGAIN = 3;
        private int status;

        public int getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
        }

        public Extra() {
        }

        protected Extra(Parcel in) {
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<Extra> CREATOR = new Parcelable.Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel source) {
                return new Extra(source);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
