/*
 * Holds one search-history entry: an id, the searched picture URL or text, a subscription value
 * and a creation time, all exposed through getters only. It also carries three local fields, a
 * type, a pivot and a date string, that callers set themselves. The constants name codes for entry
 * types and subscription states.
 */
package com.vallenix.android.module.souti.search.history;

import com.vallenix.android.common.data.BaseData;

public class History extends BaseData {

    public static final int HISTORY_TYPE_NORMAL = 0;
    public static final int HISTORY_TYPE_DATE = 1;
    public static final int HISTORY_TYPE_IMG = 1;
    public static final int HISTORY_TYPE_TEXT = 2;

    public static final int SUBSCRIBE_NO_NEED_STATUS = -1;
    public static final int SUBSCRIBE_NO_STATUS = 0;
    public static final int SUBSCRIBE_NO_RESULT_STATUS = 1;
    public static final int SUBSCRIBE_HAS_RESULT_STATUS = 2;


    private int id;
    private String searchPicUrl;
    private String searchText;
    private int isSubscribed;
    private long createdTime;

    /**
     * These local fields are the only ones with setters, so client code fills them after the
     * record is created.
     */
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

    public String getSearchText() {
        return searchText;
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
