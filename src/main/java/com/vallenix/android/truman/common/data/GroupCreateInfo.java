/*
 * Bundles the groups created in a room with the acting user. The getters return the stored list
 * reference unchanged.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

/**
 * 房间号 + group_infos
 */
public class GroupCreateInfo {

    /*小组列表*/
    public List<GroupInfo> group_infos;
    /*房间号*/
    public int room_id;
    public GroupUserInfo user;

    public List<GroupInfo> getGroup_infos() {
        return group_infos;
    }

    public int getRoom_id() {
        return room_id;
    }

    public GroupUserInfo getUser() {
        return user;
    }
}
