/*
 * Caches user profiles by user id for C2C conversation peers and for members of every joined
 * group. Construction registers for refresh and group-tip events and immediately runs refresh,
 * which starts both loads. Each query skips ids already in the map. Results are merged with
 * putAll, so entries are added or overwritten and are removed only by release. A member joining a
 * group fetches that group's uncached members. The other tip events and conversation refreshes go
 * to the interfaces' default methods.
 */
package com.vallenix.android.im.logic;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.GroupInfoHelper;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsNotifier;
import unnamed.ImRepository;
import unnamed.ProfileRepository;
import unnamed.RefreshListener;
import unnamed.RefreshNotifier;

public class StrangerInfoManager implements RefreshListener, GroupTipsListener {

    public static volatile StrangerInfoManager instance;
    public Map<String, TIMUserProfile> userProfiles = new HashMap<>();

    /**
     * Double-checked lazy creation; the volatile field makes the built instance visible to threads
     * that skip the lock.
     */
    public static StrangerInfoManager getInstance() {
        if (instance == null) {
            synchronized (StrangerInfoManager.class) {
                if (instance == null) {
                    instance = new StrangerInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Because refresh runs inside the constructor, the first getInstance call starts the network
     * loads.
     */
    public StrangerInfoManager() {
        RefreshNotifier.getInstance().addListener(this);
        GroupTipsNotifier.getInstance().addListener(this);
        refresh();
    }

    @Override
    public void onMemberJoin(TIMGroupTipsElem tipsElem) {
        fetchStranger(tipsElem.getGroupId());
    }

    /**
     * Same teardown as in GroupInfoManager: clears the cache, unregisters from both notifiers and
     * drops the singleton.
     */
    public void release() {
        if (instance == null) {
            return;
        }
        userProfiles.clear();
        RefreshNotifier.getInstance().removeListener(this);
        GroupTipsNotifier.getInstance().removeListener(this);
        instance = null;
    }
    /**
     * Raw-typed access to the live map, used from lambdas and anonymous observers to read and fill
     * the cache.
     */
    @NonNull
    public static Map getUserProfiles(StrangerInfoManager strangerInfoManager) {
        return strangerInfoManager.userProfiles;
    }

    /**
     * Turns the group's members into user ids, keeps only uncached ids, collects them into one
     * list and requests their profiles in one call. The cache is checked when the ids are
     * filtered, so overlapping calls can request the same id, and putAll then overwrites it.
     */
    public final ApiObservable<Map<String, TIMUserProfile>> fetchStrangers(String groupId) {
        return GroupInfoHelper.getGroupMembers(groupId)
                .flatMap(ApiObservable::fromIterable)
                .map(TIMGroupMemberInfo::getUser)
                .filter(s -> !getUserProfiles(this).containsKey(s))
                .toList()
                .toObservable()
                .flatMap(ProfileRepository::getUserProfiles);
    }

    /**
     * Returns null for users who are not cached yet.
     */
    public TIMUserProfile getUserProfile(String userId) {
        return userProfiles.get(userId);
    }

    public void refresh() {
        loadConversationPeers();
        loadStrangerProfiles();
    }

    /**
     * Issues one member query per joined group and merges each group's result as it arrives.
     * Failures are ignored, so the groups that did load keep their entries.
     */
    public void loadStrangerProfiles() {
        ImRepository.getGroupList().map(Map::keySet)
                .flatMap(ApiObservable::fromIterable)
                .flatMap(this::fetchStrangers)
                .subscribe(new BaseObserver<Map<String, TIMUserProfile>>() {
                    @Override
                    public void onSuccess(@NonNull Map<String, TIMUserProfile> timUserProfileMap) {
                        getUserProfiles(StrangerInfoManager.this).putAll(timUserProfileMap);
                    }

                    @Override
                    public void onFailed(int i, Throwable throwable) {}
                });
    }

    /**
     * Only C2C conversations are queried here; group members come from loadStrangerProfiles.
     */
    public void loadConversationPeers() {
        ApiObservable.fromIterable(TIMManager.getInstance().getConversationList())
                .filter(conversation -> conversation.getType() == TIMConversationType.C2C
                        && !getUserProfiles(this).containsKey(conversation.getPeer()))
                .map(TIMConversation::getPeer)
                .toList().toObservable()
                .flatMap(list -> ProfileRepository.queryProfiles(list, true))
                .subscribe(new ApiObserverNew<Map<String, TIMUserProfile>>() {
                    @Override
                    public void onSuccess(Map<String, TIMUserProfile> timUserProfileMap) {
                        getUserProfiles(StrangerInfoManager.this).putAll(timUserProfileMap);
                    }
                });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onMemberQuit(TIMGroupTipsElem tipsElem) {
        // Delegates to the interface default, so this class removes no cached profile when a
        // member leaves.
        GroupTipsListener.super.onMemberQuit(tipsElem);
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> list) {
        RefreshListener.super.onRefreshConversation(list);
    }

    @Override
    public void onMemberInfoChanged(TIMGroupTipsElem tipsElem) {
        GroupTipsListener.super.onMemberInfoChanged(tipsElem);
    }

    @Override
    public void onGroupInfoChanged(TIMGroupTipsElem timGroupTipsElem) {
        GroupTipsListener.super.onGroupInfoChanged(timGroupTipsElem);
    }

    /**
     * Fire-and-forget form of fetchStrangers used when a member joins; errors are dropped.
     */
    public void fetchStranger(String groupId) {
        fetchStrangers(groupId).subscribe(new ApiObserverNew<Map<String, TIMUserProfile>>() {
            @Override
            public void onSuccess(Map<String, TIMUserProfile> timUserProfileMap) {
                getUserProfiles(StrangerInfoManager.this).putAll(timUserProfileMap);
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
