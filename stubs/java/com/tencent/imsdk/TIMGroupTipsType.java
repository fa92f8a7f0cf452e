// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Invalid, Join, Quit, Kick, SetAdmin, CancelAdmin, ModifyGroupInfo, ModifyMemberInfo
}
