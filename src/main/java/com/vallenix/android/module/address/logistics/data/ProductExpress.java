/*
 * Models one shipment as read from JSON: its express type and number, the product sets it carries
 * and its tracking entries. It also holds a UI-only expand flag that ProductExpressAdapter reads
 * and flips. ProductSet names one product set with its quantity and can be written to a Parcel,
 * while ProductExpress itself cannot.
 */
package com.vallenix.android.module.address.logistics.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductExpress extends BaseData {

    public String expressType;
    public String expressNo;
    /**
     * Gson fills this from either productItems or productSetItems, whichever the JSON carries.
     */
    @SerializedName(value = "productItems", alternate = {"productSetItems"})
    public List<ProductSet> productSetItems;

    public List<LogisticsDetailKuaidi100.DataEntity> logisticsTracks;

    /**
     * Being transient keeps Gson and Java serialization from writing or reading this field, so it
     * starts false on every fresh parse.
     */
    public transient boolean expand;

    public  ProductExpress() {
    }

    /**
     * Stores the lists as given, without copying.
     */
    public ProductExpress(String expressType, String expressNo, List<ProductSet> productSetItems, List<LogisticsDetailKuaidi100.DataEntity> logisticsTracks) {
        this.expressType = expressType;
        this.expressNo = expressNo;
        this.productSetItems = productSetItems;
        this.logisticsTracks = logisticsTracks;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public List<LogisticsDetailKuaidi100.DataEntity> getLogisticsTracks() {
        return logisticsTracks;
    }

    public List<ProductSet> getProductSetItems() {
        return productSetItems;
    }

    public static class ProductSet extends BaseData implements Parcelable {
        public long productSetId;

        /**
         * Accepts the name under either productName or productSetName.
         */
        @SerializedName(value = "productName", alternate = {"productSetName"})
        public String productSetName;
        public int quantity;

        /**
         * productSetId stays 0 for sets built this way.
         */
        public ProductSet(String productSetName, int quantity) {
            this.productSetName = productSetName;
            this.quantity = quantity;
        }

        public long getProductSetId() {
            return productSetId;
        }

        public String getProductSetName() {
            return productSetName;
        }

        public int getQuantity() {
            return quantity;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.productSetId);
            dest.writeString(this.productSetName);
            dest.writeInt(this.quantity);
        }

        public ProductSet(Parcel in) {
            this.productSetId = in.readLong();
            this.productSetName = in.readString();
            this.quantity = in.readInt();
        }

        /**
         * Rebuilds ProductSet instances and arrays from a Parcel.
         */
        public static final Creator<ProductSet> CREATOR = new Creator<ProductSet>() {
            @Override
            public ProductSet createFromParcel(Parcel source) {
                return new ProductSet(source);
            }

            @Override
            public ProductSet[] newArray(int size) {
                return new ProductSet[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
