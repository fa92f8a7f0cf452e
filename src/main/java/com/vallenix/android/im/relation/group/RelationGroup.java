/*
 * Holds one relation group's server data, its member list and an expanded flag that the list row
 * and the filter use.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;

import java.util.List;

public class RelationGroup extends BaseData {
  public String bizId;
  public String bizType;
  public boolean canDelete;
  public boolean canManageFriends;
  /**
   * Toggled by the list row and the filter; starts false.
   */
  public boolean expanded = false;
  /**
   * The member count used for titles, paging in GroupViewModel and the delete check; it can differ
   * from the size of groupFriends.
   */
  public int friendsCount;
  public int fromUser;
  public String group;
  /**
   * Filled by the view model after loading, or set to an empty list when a group has no pages.
   */
  public List<RelationGroupFriend> groupFriends;
  public long id;
  public boolean inGroup;

  public RelationGroup() {
  }

  /**
   * Copies every field, expanded included. groupFriends is the same list object, so changes to its
   * contents show in both groups, while setGroupFriends on one leaves the other alone.
   */
  public RelationGroup(RelationGroup other) {
    bizId = other.bizId;
    bizType = other.bizType;
    canDelete = other.canDelete;
    canManageFriends = other.canManageFriends;
    friendsCount = other.friendsCount;
    fromUser = other.fromUser;
    inGroup = other.inGroup;
    group = other.group;
    id = other.id;
    groupFriends = other.groupFriends;
    expanded = other.expanded;
  }

  public String getBizId() {
    return bizId;
  }

  public String getBizType() {
    return bizType;
  }

  public int getFriendsCount() {
    return friendsCount;
  }

  public int getFromUser() {
    return fromUser;
  }

  public String getGroup() {
    return group;
  }

  public List<RelationGroupFriend> getGroupFriends() {
    return groupFriends;
  }

  public long getId() {
    return id;
  }

  public boolean isCanDelete() {
    return canDelete;
  }

  public boolean isCanManageFriends() {
    return canManageFriends;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public boolean isInGroup() {
    return inGroup;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public void setFriendsCount(int friendsCount) {
    this.friendsCount = friendsCount;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setGroupFriends(List<RelationGroupFriend> groupFriends) {
    this.groupFriends = groupFriends;
  }

  public void setInGroup(boolean inGroup) {
    this.inGroup = inGroup;
  }
}
