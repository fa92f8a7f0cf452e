/*
 * Carries the four lists of filter options for lecture search and passes them through a Parcel for
 * saved state. writeToParcel and the Parcel constructor handle the lists in one fixed order:
 * target exam types, lecture types, teach-channel types, price types. The two must stay in step or
 * items land in the wrong list. Each FilterItem holds an id, a name and a select flag, and isAll
 * marks the item whose id is 0.
 */
package com.vallenix.android.ke.search.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class FilterData extends BaseData implements Parcelable {
    public final List<FilterItem> targetExamTypes = new ArrayList<>();
    public final List<FilterItem> lectureTypes = new ArrayList<>();
    public final List<FilterItem> teachChannelTypes = new ArrayList<>();
    public final List<FilterItem> priceTypes = new ArrayList<>();

    /**
     * readList appends into the final lists, which start empty, so each list receives only what
     * was written for it.
     */
    public FilterData(Parcel in) {
        in.readList(targetExamTypes, FilterItem.class.getClassLoader());
        in.readList(lectureTypes, FilterItem.class.getClassLoader());
        in.readList(teachChannelTypes, FilterItem.class.getClassLoader());
        in.readList(priceTypes, FilterItem.class.getClassLoader());
    }

    public List<FilterItem> getLectureTypes() {
        return lectureTypes;
    }

    public List<FilterItem> getPriceTypes() {
        return priceTypes;
    }

    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel in) {
            return new FilterData(in);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };

    public List<FilterItem> getTargetExamTypes() {
        return targetExamTypes;
    }

    public List<FilterItem> getTeachChannelTypes() {
        return teachChannelTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(targetExamTypes);
        dest.writeList(lectureTypes);
        dest.writeList(teachChannelTypes);
        dest.writeList(priceTypes);
    }

    public static class FilterItem extends BaseData implements Parcelable {
        public final int id;
        public final String name;
        /**
         * Marked transient, yet written to and read from the Parcel, so a selection made in the
         * dialog survives saved instance state.
         */
        public transient int select;

        /**
         * Reads int, string, int, matching the order writeToParcel writes them.
         */
        public FilterItem(Parcel in) {
            id = in.readInt();
            name = in.readString();
            select = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isAll() {
            return id == 0;
        }

        public boolean isSelect() {
            // Only the value 1 counts as selected; setSelect stores 1 or 0.
            return select == 1;
        }

        public void setSelect(boolean select) {
            this.select = select ? 1 : 0;
        }

        public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
            @Override
            public FilterItem createFromParcel(Parcel in) {
                return new FilterItem(in);
            }

            @Override
            public FilterItem[] newArray(int size) {
                return new FilterItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(select);
        }
    }
}
