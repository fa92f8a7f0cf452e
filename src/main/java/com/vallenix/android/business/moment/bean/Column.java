package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A column (the source that publishes articles), which users can follow ("interest").
 */
public class Column extends BaseData implements Serializable {
    private long id;
    private String name;
    private String icon;
    private int articleNum;
    private int interestNum;
    private boolean interest;
    /** Where the column sits in the adapter showing it; kept locally, not sent by the server. */
    private transient int localPositionInAdapter;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public int getInterestNum() {
        return interestNum;
    }

    public void setInterestNum(int interestNum) {
        this.interestNum = interestNum;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }

    public int getLocalPositionInAdapter() {
        return localPositionInAdapter;
    }

    public void setLocalPositionInAdapter(int localPositionInAdapter) {
        this.localPositionInAdapter = localPositionInAdapter;
    }
}
