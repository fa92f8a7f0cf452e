/*
 * Describes one group: its id, display number, name, turn count, full member objects and the ids
 * of the members currently online.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

public class GroupInfo {
    /*局数*/
    public int turn;
    /*组id(组编号)*/
    public int id;
    /*组成员列表*/
    public List<GroupUserInfo> members;
    /*在线的所有组成员id*/
    public List<Integer> online_members;
    /*组名*/
    public String name;
    /*组序号*/
    public int group_number;

    public int getGroup_number() {
        return group_number;
    }

    public int getId() {
        return id;
    }

    public List<GroupUserInfo> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getOnline_members() {
        return online_members;
    }

    public int getTurn() {
        return turn;
    }

    /**
     * Replaces the member list reference outright; online_members is not updated to match.
     */
    public void setMembers(List<GroupUserInfo> members) {
        this.members = members;
    }
}
