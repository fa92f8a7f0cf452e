// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

public class TIMGroupSelfInfo extends TIMGroupMemberInfo {
    private final TIMGroupReceiveMessageOpt recvOpt;
    private final String nameCard;
    private final int role;
    private final long silenceSeconds;

    /** A plain member of the group with no name card. */
    public TIMGroupSelfInfo(String identifier) {
        super(identifier);
        this.nameCard = "";
        this.role = TIM_GROUP_MEMBER_ROLE_NORMAL;
        this.silenceSeconds = 0;
        this.recvOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    public TIMGroupSelfInfo(TIMGroupMemberInfo member, TIMGroupReceiveMessageOpt recvOpt) {
        super(member.getUser());
        this.nameCard = member.getNameCard();
        this.role = member.getRole();
        this.silenceSeconds = member.getSilenceSeconds();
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

    @Override
    public long getSilenceSeconds() {
        return silenceSeconds;
    }

    public TIMGroupReceiveMessageOpt getRecvOpt() {
        return recvOpt;
    }
}
