/*
 * Holds a status code, a message, a total count and a list of tag entries, each with an id, a name
 * and a virtualTagId. Only the nested entry type can be written to and rebuilt from a Parcel; the
 * outer holder has plain getters and setters and no parcel support.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

public class TagEntity extends BaseData {
    public int code;
    public String msg;
    public int total;
    public ArrayList<DatasEntity> datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<DatasEntity> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDatas(ArrayList<DatasEntity> datas) {
        this.datas = datas;
    }

    /**
     * Its parcel form is three values in a fixed order: id as a long, name as a string,
     * virtualTagId as a long.
     */
    public static class DatasEntity extends BaseData implements Parcelable {
        public long id;
        public String name;
        public long virtualTagId;

        public DatasEntity(long id, String name, long virtualTagId){
            this.id = id;
            this.name = name;
            this.virtualTagId = virtualTagId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getVirtualTagId() {
            return virtualTagId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVirtualTagId(long virtualTagId) {
            this.virtualTagId = virtualTagId;
        }

        @Override
        public int describeContents() {
            // Zero means the written parcel carries no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in the Parcel constructor below; swapping id
            // and virtualTagId on one side only would silently exchange the two longs.
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeLong(virtualTagId);
        }

        /**
         * Parcel calls this to rebuild single entries and to size typed arrays of them.
         */
        public static final Creator<DatasEntity> CREATOR = new Creator<DatasEntity>() {
            @Override
            public DatasEntity createFromParcel(Parcel parcel) {
                return new DatasEntity(parcel);
            }

            @Override
            public DatasEntity[] newArray(int size) {
                return new DatasEntity[size];
            }
        };

        /**
         * Reads back in the order writeToParcel wrote; a name written as null comes back null.
         */
        public DatasEntity(Parcel parcel){
            this.id = parcel.readLong();
            this.name = parcel.readString();
            this.virtualTagId = parcel.readLong();
        }
    }
}
