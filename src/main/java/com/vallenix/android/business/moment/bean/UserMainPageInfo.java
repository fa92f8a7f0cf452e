/*
 * Holds the data for a user's main profile page: post, fan and follow counts, the user and
 * relation objects, community info, a teacher card (replier flag, auth text, description,
 * one-on-one teacher id and price) and the IP region. copyState refreshes this instance from a
 * newer one but leaves the teacher-card fields and communityInfo unchanged. getUserRelation stamps
 * the user's id onto the relation before handing it out, so callers get a relation bound to this
 * page's user.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class UserMainPageInfo extends BaseData implements Serializable {
    public int columnFollowNum;
    public int fanNum;
    public int postNum;
    public int userFollowNum;

    public UserInfo userInfoRet;
    public UserRelation userRelationRet;

    public CommunityInfo communityInfo;
    //老师名片
    public int isReplier;
    public String authInfo;
    public String desc;

    public int authEntry;

    public int isOneByOneTeacher;
    public long teacherId;
    public double price;

    public String ipRegion;

    /**
     * Copies references, not objects, so afterwards both instances share the same UserInfo and
     * UserRelation. A null pageInfo throws NullPointerException.
     */
    public void copyState(UserMainPageInfo pageInfo) {
        this.columnFollowNum = pageInfo.columnFollowNum;
        this.fanNum = pageInfo.fanNum;
        this.postNum = pageInfo.postNum;
        this.userFollowNum = pageInfo.userFollowNum;
        this.userInfoRet = pageInfo.userInfoRet;
        this.userRelationRet = pageInfo.userRelationRet;
        this.authEntry = pageInfo.authEntry;
        this.ipRegion = pageInfo.ipRegion;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public int getColumnFollowNum() {
        return columnFollowNum;
    }

    public CommunityInfo getCommunityInfo() {
        return communityInfo;
    }

    public String getDesc() {
        return desc;
    }

    public int getFanNum() {
        return fanNum;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public int getPostNum() {
        return postNum;
    }

    public double getPrice() {
        return price;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public int getUserFollowNum() {
        return userFollowNum;
    }

    public UserInfo getUserInfo() {
        return userInfoRet;
    }

    /**
     * The target id only sticks while the relation's targetId is still 0, because setTargetId
     * writes only once. A toUserId already sent by the server therefore wins over the user's id.
     */
    public UserRelation getUserRelation() {
        if (userInfoRet != null && userRelationRet != null) {
            userRelationRet.setTargetId(userInfoRet.getUserId());
        }
        return userRelationRet;
    }

    /**
     * Only the value 1 reads as true; 0, 2 or any other value reads false.
     */
    public boolean isOneByOneTeacher() {
        return isOneByOneTeacher == 1;
    }

    public boolean isReplier() {
        return isReplier == 1;
    }

    /**
     * Unlike the 1-only flags, any positive authEntry turns the auth entry on.
     */
    public boolean isShowAuth() {
        return authEntry > 0;
    }

    public void setCommunityInfo(CommunityInfo communityInfo) {
        this.communityInfo = communityInfo;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }
}
