/*
 * Holds one community's data: membership flags, chat-group details, name, icon and counts.
 * Identity is the numeric id alone: equals and hashCode both use only id. copy refreshes a subset
 * of the fields from another instance without touching this object's id.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class CommunityInfo extends BaseData implements Serializable {
    public boolean hasJoinCommunity;
    public boolean hasJoinIMGroup;
    public String icon;
    public int id;
    public String joinedIMGroupId;
    public String joinedIMGroupName;
    public String name;
    public int postNum;
    public int score;
    public int userNum;
    public String defaultIMGroupIcon;

    /**
     * Overwrites only the membership flags, icon, chat-group id and name, display name and user
     * count with the values from src, sharing its String references. id, postNum, score and
     * defaultIMGroupIcon keep their current values, so equals and hashCode give the same result
     * after the call. A null src throws NullPointerException on the first read.
     */
    public void copy(CommunityInfo src) {
        this.hasJoinCommunity = src.hasJoinCommunity;
        this.hasJoinIMGroup = src.hasJoinIMGroup;
        this.icon = src.icon;
        this.joinedIMGroupId = src.joinedIMGroupId;
        this.joinedIMGroupName = src.joinedIMGroupName;
        this.name = src.name;
        this.userNum = src.userNum;
    }

    /**
     * Two instances are equal when their ids match, whatever the other fields hold. A null or
     * non-CommunityInfo argument fails the instanceof test and yields false.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof CommunityInfo) {
            return ((CommunityInfo) obj).id == id;
        }
        return false;
    }

    public String getDefaultIMGroupIcon() {
        return defaultIMGroupIcon;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getJoinedIMGroupId() {
        return joinedIMGroupId;
    }

    public String getJoinedIMGroupName() {
        return joinedIMGroupName;
    }

    public String getName() {
        return name;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getScore() {
        return score;
    }

    public int getUserNum() {
        return userNum;
    }

    /**
     * The hash is built from id, so two equal instances hash alike in hash-based collections.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public boolean isHasJoinCommunity() {
        return hasJoinCommunity;
    }

    public boolean isHasJoinIMGroup() {
        return hasJoinIMGroup;
    }

    public void setHasJoinIMGroup(boolean hasJoinIMGroup) {
        this.hasJoinIMGroup = hasJoinIMGroup;
    }

    public void setJoinedIMGroupId(String joinedIMGroupId) {
        this.joinedIMGroupId = joinedIMGroupId;
    }
}
