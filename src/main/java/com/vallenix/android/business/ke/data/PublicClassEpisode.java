/*
 * An episode of a public class that adds the matching course name and whether the user has
 * reserved it.
 */
package com.vallenix.android.business.ke.data;

/**
 * 公开课
 *
 */
public class PublicClassEpisode extends ContentEpisode {

    /**
     * 对应课程
     */
    public String kePrefixName;
    /**
     * 是否已预约
     */
    public boolean hasReserved;

    public String getKePrefixName() {
        return kePrefixName;
    }

    public boolean isHasReserved() {
        return hasReserved;
    }

    public void setHasReserved(boolean hasReserved) {
        this.hasReserved = hasReserved;
    }
}
