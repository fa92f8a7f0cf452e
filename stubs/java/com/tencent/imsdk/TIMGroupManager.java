// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups kept in this process. A group that is asked for and not known yet is made on the spot,
 * named by its id, with the signed-in user as its owner; one that was dismissed comes back with no members.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    static final class Group {
        TIMGroupDetailInfo info;
        final Map<String, TIMGroupMemberInfo> members = new LinkedHashMap<>();
        final Map<String, TIMGroupReceiveMessageOpt> recvOpts = new LinkedHashMap<>();
    }

    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Set<String> dismissed = new HashSet<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private synchronized Group group(String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group();
            String owner = TIMManager.getInstance().getLoginUser();
            group.info = new TIMGroupDetailInfo(groupId, groupId, owner);
            if (!dismissed.contains(groupId)) {
                TIMGroupMemberInfo member = new TIMGroupMemberInfo(owner);
                member.role = TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER;
                group.members.put(owner, member);
            }
            group.info.setMemberNum(group.members.size());
            groups.put(groupId, group);
        }
        return group;
    }

    /** A group as the IM service hands it over at sign-in, before its members are put in. */
    synchronized void putGroup(String groupId, String name, String owner) {
        Group group = new Group();
        group.info = new TIMGroupDetailInfo(groupId, name, owner);
        groups.put(groupId, group);
    }

    String groupName(String groupId) {
        return group(groupId).info.getGroupName();
    }

    /** Adds a member (or updates its role and name card) to a group on this machine. */
    public synchronized void putMember(String groupId, String user, String nameCard, int role) {
        Group group = group(groupId);
        TIMGroupMemberInfo member = new TIMGroupMemberInfo(user);
        member.nameCard = nameCard == null ? "" : nameCard;
        member.role = role;
        group.members.put(user, member);
        group.info.setMemberNum(group.members.size());
    }

    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        List<TIMGroupDetailInfoResult> result = new ArrayList<>();
        for (String id : groupIds) {
            result.add(new TIMGroupDetailInfoResult(group(id).info, 0, ""));
        }
        callBack.onSuccess(result);
    }

    /** The groups the signed-in user is a member of. */
    public synchronized void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        List<TIMGroupBaseInfo> result = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(self)) {
                result.add(group.info);
            }
        }
        callBack.onSuccess(result);
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        Group group = group(groupId);
        String self = TIMManager.getInstance().getLoginUser();
        TIMGroupMemberInfo member = group.members.get(self);
        if (member == null) {
            callBack.onError(10007, "not a member of the group");
            return;
        }
        TIMGroupReceiveMessageOpt opt = group.recvOpts.get(self);
        callBack.onSuccess(new TIMGroupSelfInfo(member, opt != null ? opt : TIMGroupReceiveMessageOpt.ReceiveAndNotify));
    }

    public void getGroupMembersInfo(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Group group = group(groupId);
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (String user : users) {
            TIMGroupMemberInfo member = group.members.get(user);
            if (member != null) {
                result.add(member);
            }
        }
        callBack.onSuccess(result);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        callBack.onSuccess(new ArrayList<>(group(groupId).members.values()));
    }

    /**
     * The group is dismissed: it is gone with its members, and so is its chat. The app is told of its
     * members' removal by the owner (a Kick tip), as it handles no group system message.
     */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        Group group;
        synchronized (this) {
            group = group(groupId);
            groups.remove(groupId);
            dismissed.add(groupId);
        }
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
        TIMManager.getInstance().groupTips(new TIMGroupTipsElem(TIMGroupTipsType.Kick, group.info.getGroupOwner(),
                groupId, group.info.getGroupName(), new ArrayList<>(group.members.keySet())));
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** The signed-in user leaves the group, and its chat; the app is told by a Quit tip. */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        Group group;
        synchronized (this) {
            group = group(groupId);
            group.members.remove(self);
            group.info.setMemberNum(group.members.size());
        }
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
        TIMManager.getInstance().groupTips(new TIMGroupTipsElem(TIMGroupTipsType.Quit, self, groupId,
                group.info.getGroupName(), Collections.singletonList(self)));
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        Group group = group(param.groupId);
        if (param.addOption != null) {
            group.info.setGroupAddOpt(param.addOption);
        }
        if (param.groupName != null) {
            group.info.setGroupName(param.groupName);
        }
        if (param.customInfo != null) {
            group.info.getCustom().putAll(param.customInfo);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        Group group = group(param.groupId);
        TIMGroupMemberInfo member = group.members.get(param.identifier);
        if (member == null) {
            callBack.onError(10007, "not a member of the group");
            return;
        }
        if (param.nameCard != null) {
            member.nameCard = param.nameCard;
        }
        if (param.silence != null) {
            // as with the SDK, the member then reads the time (epoch seconds) the mute ends; 0 lifts it
            member.silenceSeconds = param.silence == 0 ? 0 : System.currentTimeMillis() / 1000 + param.silence;
        }
        if (param.receiveMessageOpt != null) {
            group.recvOpts.put(param.identifier, param.receiveMessageOpt);
        }
        callBack.onSuccess();
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        TIMGroupAddOpt addOption;
        String groupName;
        Map<String, byte[]> customInfo;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public ModifyGroupInfoParam setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public ModifyGroupInfoParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }

        /** The group's custom fields that the app's server keeps in it (its content, mute-all end). */
        public ModifyGroupInfoParam setCustomInfo(Map<String, byte[]> customInfo) {
            this.customInfo = customInfo;
            return this;
        }
    }

    public static class ModifyMemberInfoParam {
        final String groupId;
        final String identifier;
        String nameCard;
        Long silence;
        TIMGroupReceiveMessageOpt receiveMessageOpt;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setNameCard(String nameCard) {
            this.nameCard = nameCard;
            return this;
        }

        public ModifyMemberInfoParam setSilence(long seconds) {
            this.silence = seconds;
            return this;
        }

        public ModifyMemberInfoParam setReceiveMessageOpt(TIMGroupReceiveMessageOpt opt) {
            this.receiveMessageOpt = opt;
            return this;
        }
    }
}
