/*
 * Keeps an in-memory list of profiles for the groups the current user belongs to. Each profile
 * pairs a group's detail info with the user's own membership info. loadAllGroups fetches the group
 * id list, splits it into batches of 50, resolves each batch through fetchGroupProfiles (details
 * first, then self info) and replaces the whole list. ensureLoaded reruns that load until one load
 * has succeeded. The lookup methods scan the list by group id and return a fallback when the id is
 * absent. Construction registers with GroupTipsNotifier, member join/quit and group info changes
 * trigger a full reload, and release unregisters and drops the singleton.
 */
package com.vallenix.android.im.logic;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.GroupTipsHelper;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsNotifier;
import unnamed.ImRepository;
import unnamed.GroupUtils;
import unnamed.ProfileMerger;

public class GroupInfoManager implements GroupTipsListener {

    public static volatile GroupInfoManager instance;
    public final List<GroupProfile> groupProfiles = new ArrayList<>();

    public boolean pendingLoad = true;

    /**
     * Lazily creates the shared instance on the first call, or again after release has set it back
     * to null.
     */
    public static synchronized GroupInfoManager getInstance() {
        if (instance == null) {
            synchronized (GroupInfoManager.class) {
                if (instance == null) {
                    instance = new GroupInfoManager();
                }
            }
        }
        return instance;
    }

    public GroupInfoManager() {
        GroupTipsNotifier.getInstance().addListener(this);
    }

    /**
     * Clears the cache and unregisters from tip events. A later getInstance builds a fresh manager
     * that registers again. The guard checks the static instance, not this object, so a call with
     * no instance set does nothing.
     */
    public void release() {
        if (instance == null) {
            return;
        }
        groupProfiles.clear();
        GroupTipsNotifier.getInstance().removeListener(this);
        instance = null;
    }

    /**
     * Wraps each TIMGroupDetailInfo in a GroupProfile keyed by group id. It then asks for self
     * info only for the ids the detail call returned, and passes that same map to ProfileMerger
     * together with the self-info result.
     */
    public final ApiObservable<Map<String, GroupProfile>> fetchGroupProfiles(List<String> groupIds) {
        return ImRepository.getGroupDetails(groupIds).map(groupMap -> {
            Map<String, GroupProfile> groupProfileMap = new HashMap<>();
            for (Map.Entry<String, TIMGroupDetailInfo> entry : groupMap.entrySet()) {
                groupProfileMap.put(entry.getKey(), new GroupProfile(entry.getValue()));
            }
            return groupProfileMap;
        }).flatMap(groupProfileMap ->
                ImRepository.getGroupSelfInfos(new ArrayList<>(groupProfileMap.keySet())).map(new ProfileMerger(groupProfileMap))
        );
    }

    /**
     * Returns an empty string when the id is not in the cached list, including before the first
     * load.
     */
    public String getGroupName(String groupId) {
        for (GroupProfile groupProfile : groupProfiles) {
            if (groupProfile.getGroupInfo().getGroupId().equals(groupId)) {
                return GroupUtils.getDisplayName(groupProfile.getGroupInfo());
            }
        }
        return "";
    }

    /**
     * Falls back to NotReceive for groups that are not cached. A cached profile must already have
     * its selfInfo set, because getMessagOpt reads it directly.
     */
    public TIMGroupReceiveMessageOpt getMessageOpt(String groupId) {
        for (GroupProfile groupProfile : groupProfiles) {
            if (groupProfile.getGroupInfo().getGroupId().equals(groupId)) {
                return groupProfile.getMessagOpt();
            }
        }
        return TIMGroupReceiveMessageOpt.NotReceive;
    }

    /**
     * Returns 0 for groups that are not cached; the same rule about selfInfo applies as in
     * getMessageOpt.
     */
    public int getRole(String groupId) {
        for (GroupProfile groupProfile : groupProfiles) {
            if (groupProfile.getGroupInfo().getGroupId().equals(groupId)) {
                return groupProfile.getRole();
            }
        }
        return 0;
    }

    /**
     * pendingLoad starts true and only the success mapping in loadAllGroups clears it. Until one
     * load completes, every call starts a new full load.
     */
    public ApiObservable<Boolean> ensureLoaded() {
        return pendingLoad ? loadAllGroups() : ApiObservable.just(true);
    }

    /**
     * Membership is judged only from the cached list, so this is false for every group before
     * loading.
     */
    public boolean isInGroup(String groupId) {
        for (GroupProfile groupProfile : groupProfiles) {
            if (groupProfile.getGroupInfo().getGroupId().equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    public final ApiObservable<Boolean> loadAllGroups() {
        return ImRepository.getGroupList().flatMap(identifiers ->
                ApiObservable.fromIterable(new ArrayList<List<String>>() {{
                    List<String> list = new ArrayList<>(identifiers.keySet());
                    // Slices the ids into sublists of at most 50. For example, 120 ids give
                    // [0,50), [50,100) and [100,120), and the loop stops at i=3 because 150 is not
                    // below 120. Zero ids give no batches.
                    for (int i = 0; i * 50 < list.size(); ++i) {
                        add(list.subList(i * 50, Math.min((i + 1) * 50, list.size())));
                    }
                }})
        ).flatMap(this::fetchGroupProfiles).toListObservable()
         .map(mapList -> {
             // Runs once, after every batch has been mapped. The list is replaced wholesale, so
             // groups missing from this load drop out of the cache.
             pendingLoad = false;
             groupProfiles.clear();
             for (Map<String, GroupProfile> calls : mapList) {
                 groupProfiles.addAll(calls.values());
             }
             return true;
         });
    }

    /**
     * Re-fetches one group and replaces its cached entry in place, matched by id, or appends it if
     * it is not cached yet. Nothing changes if the response lacks that group.
     */
    public void refreshGroup(String groupId) {
        fetchGroupProfiles(Collections.singletonList(groupId))
                .subscribe(new ApiObserverNew<Map<String, GroupProfile>>() {
                    @Override
                    public void onSuccess(Map<String, GroupProfile> profiles) {
                        if (profiles.containsKey(groupId)) {
                            for (int i = 0; i < getGroupProfiles(GroupInfoManager.this).size(); i++) {
                                if (((GroupProfile) getGroupProfiles(GroupInfoManager.this).get(i)).getIdentify().equals(groupId)) {
                                    getGroupProfiles(GroupInfoManager.this).set(i, profiles.get(groupId));
                                    return;
                                }
                            }
                            getGroupProfiles(GroupInfoManager.this).add(profiles.get(groupId));
                        }
                    }
                });
    }

    public void reload() {
        // Subscribes with no observer, so the only effect is the cache update inside
        // loadAllGroups.
        loadAllGroups().subscribe();
    }

    @Override
    public void onMemberQuit(TIMGroupTipsElem tipsElem) {
        reload();
    }

    @Override
    public void onMemberJoin(TIMGroupTipsElem tipsElem) {
        reload();
    }

    @Override
    public void onMemberInfoChanged(TIMGroupTipsElem tipsElem) {
        // Member info changes go to GroupTipsHelper together with this manager instead of forcing
        // a full reload.
        GroupTipsHelper.onMemberInfoChanged(this, tipsElem);
    }

    @Override
    public void onGroupInfoChanged(TIMGroupTipsElem timGroupTipsElem) {
        reload();
    }

    /**
     * selfInfo is assigned after construction, so getRole and getMessagOpt depend on setSelfInfo
     * having run.
     */
    public static class GroupProfile extends BaseData {
        public final TIMGroupDetailInfo groupInfo;
        public TIMGroupSelfInfo selfInfo;

        public GroupProfile(TIMGroupDetailInfo info) {
            this.groupInfo = info;
        }

        public TIMGroupDetailInfo getGroupInfo() {
            return groupInfo;
        }

        public String getIdentify() {
            return groupInfo.getGroupId();
        }

        public TIMGroupReceiveMessageOpt getMessagOpt() {
            return selfInfo.getRecvOpt();
        }

        public int getRole() {
            return selfInfo.getRole();
        }

        public void setSelfInfo(TIMGroupSelfInfo timGroupSelfInfo) {
            this.selfInfo = timGroupSelfInfo;
        }
    }

    /**
     * Raw-typed access to the live list, used by refreshGroup's anonymous observer. Callers change
     * the manager's own list.
     */
    public static List getGroupProfiles(GroupInfoManager groupInfoManager) {
        return groupInfoManager.groupProfiles;
    }

    /**
     * Sets each self info onto the profile stored under the same key, then returns the same map it
     * changed. Every key of infoMap must exist in groupProfileMap, otherwise the lookup yields
     * null before setSelfInfo.
     */
    public static Map attachSelfInfo(Map groupProfileMap, Map infoMap) throws Exception {
        for (Object entry : infoMap.entrySet()) {
            ((GroupProfile) groupProfileMap.get(((Map.Entry)entry).getKey())).setSelfInfo((TIMGroupSelfInfo) ((Map.Entry)entry).getValue());
        }
        return groupProfileMap;
    }
}
