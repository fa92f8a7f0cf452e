/*
 * Identifies a dissolved group by its group id and room id, along with the user who carried out
 * the dissolution.
 */
package com.vallenix.android.truman.common.data;

public class GroupDissolutionInfo {

    /*解散的小组编号*/
    public int group_id;
    /*解散的房间*/
    public int room_id;
    /*解散的用户*/
    public GroupUserInfo user;

    public int getGroup_id() {
        return group_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public GroupUserInfo getUser() {
        return user;
    }
}
