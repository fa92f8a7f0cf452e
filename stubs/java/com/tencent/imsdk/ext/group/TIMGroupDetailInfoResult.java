// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    private final int resultCode;
    private final String resultInfo;

    public TIMGroupDetailInfoResult(TIMGroupDetailInfo info, int resultCode, String resultInfo) {
        super(info.groupId, info.groupName, info.groupOwner);
        faceUrl = info.faceUrl;
        notification = info.notification;
        introduction = info.introduction;
        memberNum = info.memberNum;
        addOption = info.addOption;
        custom.putAll(info.custom);
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
