/*
 * Holds one search-history record. The server fields are only read through getters. The local
 * fields can be set by a list to mark the entry as a normal row or a date row, with a pivot time
 * and a date label.
 */
package com.vallenix.android.module.souti.history;

import com.vallenix.android.common.data.BaseData;

public class History extends BaseData {

    /**
     * Values meant for localType: 0 marks an ordinary record row and 1 marks a date row.
     */
    public static int HISTORY_TYPE_NORMAL = 0;
    public static int HISTORY_TYPE_DATE = 1;

    /**
     * Values compared with getIsSubscribed. The history screen logs a click only for -1 and 2, not
     * for 0 or 1.
     */
    public static int SUBSCRIBE_NO_NEED_STATUS = -1;
    public static int SUBSCRIBE_NO_STATUS = 0;
    public static int SUBSCRIBE_NO_RESULT_STATUS = 1;
    public static int SUBSCRIBE_HAS_RESULT_STATUS = 2;
    private long createdTime;
    private int id;
    private String searchPicUrl;
    private int isSubscribed;

    private int localType;
    private long localPivot;
    private String localDate;

    public long getCreatedTime() {
        return createdTime;
    }


    public int getId() {
        return id;
    }

    public String getSearchPicUrl() {
        return searchPicUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public long getLocalPivot() {
        return localPivot;
    }

    public void setLocalPivot(long localPivot) {
        this.localPivot = localPivot;
    }

    public String getLocalDate() {
        return localDate;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }
}
