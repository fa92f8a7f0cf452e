/*
 * Describes one line of a UserOrder: the content's type, title and thumbnail, plus quantity, fee,
 * status, attached extra items and an optional lecture summary. UserOrder.items2ProductSet reads
 * only the title and quantity. isCanceled treats status -1 as canceled, the same value as
 * UserOrder.STATUS_CANCELED. AffiliatedItem describes each attached item with its own id, fee,
 * creation time, quantity and status.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class UserOrderItem extends BaseData {
    public int contentType;
    public String contentTitle;
    public String contentThumbUrl;
    public int quantity;
    public float payFee;
    public int status;
    public List<AffiliatedItem> affiliatedItems;
    public Lecture lectureSummary;

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentThumbUrl() {
        return contentThumbUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<AffiliatedItem> getAffiliatedItems() {
        return affiliatedItems;
    }

    public float getPayFee() {
        return payFee;
    }

    public Lecture getLectureSummary() {
        return lectureSummary;
    }

    /**
     * Compares against the literal -1 rather than UserOrder.STATUS_CANCELED, so a change to that
     * code must be made in both places.
     */
    public boolean isCanceled() {
        return status == -1;
    }

    /**
     * Unlike the outer item, its contentType is a String, so the two types cannot be compared
     * directly.
     */
    public static class AffiliatedItem extends BaseData {
        public long contentId;
        public String contentType;
        public String contentTitle;
        public String contentThumbUrl;
        public float payFee;
        public long createdTime;
        public int quantity;
        public int status;

        public long getContentId() {
            return contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentThumbUrl() {
            return contentThumbUrl;
        }

        public float getPayFee() {
            return payFee;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStatus() {
            return status;
        }
    }
}
