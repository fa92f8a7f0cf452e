// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupTipsElem extends TIMElem {
    private TIMGroupTipsType tipsType = TIMGroupTipsType.Invalid;
    private String opUser = "";
    private String groupId = "";
    private String groupName = "";
    private final List<String> userList = new ArrayList<>();

    public TIMGroupTipsElem() {
        type = TIMElemType.GroupTips;
    }

    /** A tip of the IM service: the users that the operator's change touched in the group. */
    TIMGroupTipsElem(TIMGroupTipsType tipsType, String opUser, String groupId, String groupName, List<String> users) {
        this();
        this.tipsType = tipsType;
        this.opUser = opUser;
        this.groupId = groupId;
        this.groupName = groupName;
        userList.addAll(users);
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getUserList() {
        return userList;
    }

    private final java.util.Map<String, TIMUserProfile> changedUserInfo = new java.util.HashMap<>();
    private final java.util.Map<String, TIMGroupMemberInfo> changedGroupMemberInfo = new java.util.HashMap<>();

    public java.util.Map<String, TIMUserProfile> getChangedUserInfo() {
        return changedUserInfo;
    }

    public java.util.Map<String, TIMGroupMemberInfo> getChangedGroupMemberInfo() {
        return changedGroupMemberInfo;
    }
}
