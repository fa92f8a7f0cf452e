/*
 * Records one user joining or leaving a group in a room, together with the acting and target
 * users. It also carries a flag asking the receiver's own group to refresh its online member list.
 */
package com.vallenix.android.truman.common.data;

public class GroupActionInfo {
    /*加入*/
    public static final int ACTION_JOIN = 1;
    /*退出*/
    public static final int ACTION_QUIT = 2;
    /**
     * 操作类型
     */
    public int action;
    /**
     * 操作所在的房间号
     */
    public int room_id;
    /**
     * 加入或退出的组id
     */
    public int group_id;
    /*加入或者退出的用户*/
    public GroupUserInfo user;
    /*目标组用户*/
    public GroupUserInfo target_user;
    /*标识自己的组是否需要刷新一次在线组员*/
    public boolean update_online_members;

    public int getAction() {
        return action;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public GroupUserInfo getTarget_user() {
        return target_user;
    }

    public GroupUserInfo getUser() {
        return user;
    }

    public boolean isUpdate_online_members() {
        return update_online_members;
    }
}
