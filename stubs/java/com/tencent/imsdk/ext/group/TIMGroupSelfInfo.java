// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

public class TIMGroupSelfInfo extends TIMGroupMemberInfo {
    private final TIMGroupReceiveMessageOpt recvOpt;
    private final String nameCard;
    private final int role;

    public TIMGroupSelfInfo(TIMGroupMemberInfo member, TIMGroupReceiveMessageOpt recvOpt) {
        super(member.getUser());
        this.nameCard = member.getNameCard();
        this.role = member.getRole();
        this.recvOpt = recvOpt;
    }

    @Override
    public String getNameCard() {
        return nameCard;
    }

    @Override
    public int getRole() {
        return role;
    }

    public TIMGroupReceiveMessageOpt getRecvOpt() {
        return recvOpt;
    }
}
