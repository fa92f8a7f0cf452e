package com.vallenix.android.module.souti.search.history.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One search in the user's search history: a photo search (its picture) or a text search (its
 * text), with the year its record is kept under. The local* fields are set on the client to lay
 * out the list: a date row (localType 1) heads each day's searches.
 */
public class History extends BaseData {

    public static final int HISTORY_TYPE_NORMAL = 0;
    public static final int HISTORY_TYPE_DATE = 1;

    public long id;
    public String year;
    public String searchPicUrl;
    public String searchText;
    public int isSubscribed;
    public long createdTime;

    public transient int localType;
    public transient long localPivot;
    public transient String localDate;

    public long getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getSearchPicUrl() {
        return searchPicUrl;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public long getCreatedTime() {
        return createdTime;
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
