/*
 * Static helpers that look up, add and remove users, speakers and groups in lists the caller owns,
 * matching entries by getId(). The passed lists, or a group's member list, are changed in place.
 * Lookups return the first match or null. Add methods skip an item whose id is already present.
 * Remove methods drop every entry with the given id.
 */
package com.vallenix.android.truman.common.utils;

import com.vallenix.android.truman.common.data.GroupInfo;
import com.vallenix.android.truman.common.data.GroupUserInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils2;

public class RoomInfoUtil {
    /**
     * True exactly when getUserFromList finds a user with this id.
     */
    public static boolean isUserInList(List<UserInfo> users, int id) {
        return getUserFromList(users, id) != null;
    }

    /**
     * Linear scan that returns the first user with the id. It returns null when CollectionUtils2
     * reports the list empty or when nothing matches.
     */
    public static UserInfo getUserFromList(List<UserInfo> users, int id) {
        if (CollectionUtils2.isEmpty(users)) {
            return null;
        }
        for (UserInfo user : users) {
            if (user.getId() == id) {
                return user;
            }
        }
        return null;
    }

    /**
     * A null list is ignored. Duplicates are checked by id, so adding id 7 twice leaves one entry,
     * and the object added first is the one kept. The size()==0 branch skips the loop but gives
     * the same result.
     */
    public static void addUserToList(List<UserInfo> users, UserInfo userInfo) {
        if (users == null) {
            return;
        }
        if (users.size() == 0) {
            users.add(userInfo);
        } else {
            for (UserInfo user : users) {
                if (user.getId() == userInfo.getId()) {
                    return;
                }
            }
            users.add(userInfo);
        }
    }

    public static void removeUserFromList(List<UserInfo> users, int id) {
        if (CollectionUtils2.isEmpty(users)) {
            return;
        }
        // Removal goes through the iterator so entries can be dropped mid-traversal without a
        // ConcurrentModificationException. The loop keeps going after a match, so every entry with
        // the id goes.
        Iterator<UserInfo> userInfoIterator = users.iterator();
        while (userInfoIterator.hasNext()) {
            UserInfo next = userInfoIterator.next();
            if (next.getId() == id) {
                userInfoIterator.remove();
            }
        }
    }

    public static boolean isSpeakerInList(List<Speaker> users, int id) {
        return getSpeakerFromList(users, id) != null;
    }

    /**
     * Same first-match scan as getUserFromList, but over speakers.
     */
    public static Speaker getSpeakerFromList(List<Speaker> speakers, int id) {
        if (CollectionUtils2.isEmpty(speakers)) {
            return null;
        }
        for (Speaker user : speakers) {
            if (user.getId() == id) {
                return user;
            }
        }
        return null;
    }

    /**
     * Same id-based deduplication as addUserToList: an existing speaker with the same id is kept
     * and the new one is discarded.
     */
    public static void addSpeakerToList(List<Speaker> speakers, Speaker speaker) {
        if (speakers == null) {
            return;
        }
        if (speakers.size() == 0) {
            speakers.add(speaker);
        } else {
            for (Speaker s : speakers) {
                if (s.getId() == speaker.getId()) {
                    return;
                }
            }
            speakers.add(speaker);
        }
    }

    /**
     * Removes every speaker whose id matches, not only the first.
     */
    public static void removeSpeakerFromList(List<Speaker> speakers, int id) {
        if (CollectionUtils2.isEmpty(speakers)) {
            return;
        }
        Iterator<Speaker> iterator = speakers.iterator();
        while (iterator.hasNext()) {
            Speaker next = iterator.next();
            if (next.getId() == id) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the first group with the id, or null for an empty list or no match.
     */
    public static GroupInfo getGroupFromList(List<GroupInfo> groups, int id) {
        if (CollectionUtils2.isEmpty(groups)) {
            return null;
        }
        for (GroupInfo g : groups) {
            if (g.getId() == id) {
                return g;
            }
        }
        return null;
    }

    /**
     * Drops every group with the id, using the iterator so removal is legal during the loop.
     */
    public static void removeGroupFromList(List<GroupInfo> groups, int id) {
        if (CollectionUtils2.isEmpty(groups)) {
            return;
        }
        Iterator<GroupInfo> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupInfo next = iterator.next();
            if (next.getId() == id) {
                iterator.remove();
            }
        }
    }

    /**
     * A null group or member is a no-op. If CollectionUtils2 reports the member list empty, a new
     * ArrayList holding only this member is set. Otherwise the member is appended unless one with
     * the same id is already there.
     */
    public static void joinGroup(GroupInfo group, GroupUserInfo groupUserInfo) {
        if (group == null || groupUserInfo == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(group.getMembers())) {
            List<GroupUserInfo> gios = new ArrayList<>();
            gios.add(groupUserInfo);
            group.setMembers(gios);
        } else {
            for (GroupUserInfo member : group.getMembers()) {
                if (member.getId() == groupUserInfo.getId()) {
                    return;
                }
            }
            group.getMembers().add(groupUserInfo);
        }
    }

    /**
     * Members are matched by comparing the GroupUserInfo id with the UserInfo id. The member list
     * is iterated directly, without the emptiness check joinGroup does, so group.getMembers() must
     * be non-null here.
     */
    public static void quitGroup(GroupInfo group, UserInfo user) {
        if (group == null || user == null) {
            return;
        }
        Iterator<GroupUserInfo> iterator = group.getMembers().iterator();
        while (iterator.hasNext()) {
            GroupUserInfo next = iterator.next();
            if (next.getId() == user.getId()) {
                iterator.remove();
            }
        }
    }

}
