// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupAddOpt;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfo extends TIMGroupBaseInfo {
    String groupOwner = "";
    String notification = "";
    String introduction = "";
    long memberNum;
    TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_ANY;
    final Map<String, byte[]> custom = new HashMap<>();

    public TIMGroupDetailInfo() {
    }

    public TIMGroupDetailInfo(String groupId, String groupName, String groupOwner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupOwner = groupOwner;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupNotification() {
        return notification;
    }

    public String getGroupIntroduction() {
        return introduction;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public TIMGroupAddOpt getGroupAddOpt() {
        return addOption;
    }

    public void setGroupAddOpt(TIMGroupAddOpt addOption) {
        this.addOption = addOption;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMemberNum(long memberNum) {
        this.memberNum = memberNum;
    }

    public Map<String, byte[]> getCustom() {
        return custom;
    }

    public TIMGroupAddOpt getAddOption() {
        return addOption;
    }
}
