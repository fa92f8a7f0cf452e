// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    /** Roles as the SDK numbers them. */
    public static final int TIM_GROUP_MEMBER_ROLE_NORMAL = 200;
    public static final int TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    String user = "";
    String nameCard = "";
    int role = TIM_GROUP_MEMBER_ROLE_NORMAL;
    long silenceSeconds;

    public TIMGroupMemberInfo() {
    }

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public int getRole() {
        return role;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }

    final java.util.Map<String, byte[]> customInfo = new java.util.HashMap<>();

    public java.util.Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
