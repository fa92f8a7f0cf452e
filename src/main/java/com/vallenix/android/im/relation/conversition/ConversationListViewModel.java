/*
 * Builds the list of conversations to display: it reads the SDK's C2C and group conversations,
 * keys them by peer, fills in user profiles and then group details, drops those marked hidden,
 * sorts the newest first and publishes the result. It also listens for group-tip and refresh
 * notifications, and each one triggers a full reload. registerListeners and unregisterListeners
 * must be paired, because the notifiers are singletons that keep a reference to this instance. A
 * failed load publishes an empty list.
 */
package com.vallenix.android.im.relation.conversition;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.data.group.ImUserGroupSummary;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FriendCache2;
import unnamed.FriendInfoUtils;
import unnamed.GroupTipsNotifier;
import unnamed.GroupInfoUtils;
import unnamed.GroupTipsDispatcher;
import unnamed.GroupTipsListener;
import unnamed.ImRepository;
import unnamed.ImageErrorLogger;
import unnamed.MessageConverter;
import unnamed.RefreshListener;
import unnamed.RefreshNotifier;
import unnamed.StringUtils2;
import unnamed.ZipUtils;
import io.reactivex.Observable;
import unnamed.ValueLiveData;

public class ConversationListViewModel implements GroupTipsListener, RefreshListener {

    /**
     * Written only by loadConversations' observer: the sorted list on success, an empty list on
     * failure.
     */
    public final ValueLiveData<List<Conversation>> conversations = new ValueLiveData<>();

    @Override
    public void onGroupTipsAdded(TIMGroupTipsElem timGroupTipsElem) {
        loadConversations();
    }

    @Override
    public void onGroupTipsRemoved(TIMGroupTipsElem timGroupTipsElem) {
        loadConversations();
    }

    @Override
    public void onGroupTipsUpdated(TIMGroupTipsElem timGroupTipsElem) {
        loadConversations();
    }

    public void registerListeners() {
        GroupTipsNotifier.getInstance().addListener(this);
        RefreshNotifier.getInstance().addListener(this);
    }

    public void unregisterListeners() {
        GroupTipsNotifier.getInstance().removeListener(this);
        RefreshNotifier.getInstance().removeListener(this);
    }

    /**
     * Mutates the conversations in the given map and returns the same map. A group stays visible
     * only when both base and detail info exist for its id; its unread-at-me flag is true when the
     * summary count is above zero, so a count of 2 gives true and a missing summary gives false.
     */
    public final Observable<Map<String, Conversation>> loadGroupSummaries(Map<String, Conversation> conversationMap) {
        return Observable.fromIterable(conversationMap.values())
                .filter(Conversation::isGroup)
                .map(Conversation::getPeer)
                .toList()
                .o()
                .flatMap(groupIds ->
                        Observable.zip(
                                ZipUtils.getGroupBaseInfos(),
                                ZipUtils.getGroupDetailInfos(groupIds),
                                ImRepository.getInstance().getUserGroupSummaries()
                                        .map(BaseRsp::getData)
                                        .flatMap(Observable::fromIterable)
                                        .toMap(ImUserGroupSummary::getGroupId)
                                        .o(),
                                (groupBaseInfos, groupDetailInfos, groupSummaries) -> {
                                    // Only the group ids collected above are visited, so C2C
                                    // entries keep the values set by loadC2CProfiles.
                                    for (String groupId : groupIds) {
                                        Conversation conversation = conversationMap.get(groupId);
                                        TIMGroupBaseInfo baseInfo = groupBaseInfos.get(groupId);
                                        TIMGroupDetailInfo detailInfo = groupDetailInfos.get(groupId);
                                        ImUserGroupSummary summary = groupSummaries.get(groupId);
                                        if (baseInfo != null && detailInfo != null) {
                                            conversation.setShow(GroupInfoUtils.shouldShow(detailInfo));
                                            conversation.setName(GroupInfoUtils.getGroupName(detailInfo));
                                            conversation.setAvatarUrl(detailInfo.getFaceUrl());
                                            conversation.setHasUnreadAtMe(
                                                    summary != null && summary.getUnreadAtMeMessageCount() > 0);
                                        } else {
                                            conversation.setShow(false);
                                        }
                                    }
                                    return conversationMap;
                                })
                );
    }

    /**
     * Fills in the C2C entries of the shared map in place. An entry is shown only if a profile was
     * returned; the friend record is passed to FriendInfoUtils exactly as found in the map,
     * including when none is present.
     */
    public final Observable<Map<String, Conversation>> loadC2CProfiles(Map<String, Conversation> conversationMap) {
        return Observable.fromIterable(conversationMap.values())
                .filter(Conversation::isC2C)
                .map(Conversation::getPeer)
                .toList()
                .o()
                .flatMap(userIds -> Observable.zip(
                        FriendCache2.getProfiles(userIds, true),
                        FriendCache2.getFriends(userIds),
                        (profiles, friends) -> {
                            for (String userId : userIds) {
                                Conversation conversation = conversationMap.get(userId);
                                TIMUserProfile profile = profiles.get(userId);
                                TIMFriend friend = friends.get(userId);
                                if (profile != null) {
                                    conversation.setShow(true);
                                    // Fall back to the user id when the profile has no nickname
                                    String name = userId;
                                    if (!StringUtils2.isEmpty(profile.getNickName())) {
                                        name = profile.getNickName();
                                    }
                                    conversation.setName(name);
                                    // Replaces the nickname-or-id name with the display name that
                                    // FriendInfoUtils derives from it and the friend record.
                                    conversation.setName(FriendInfoUtils.getDisplayName(conversation.getName(), friend));
                                    conversation.setAvatarUrl(profile.getFaceUrl());
                                    conversation.setTeacherType(FriendInfoUtils.getTeacherType(friend));
                                    conversation.setNickColor(FriendInfoUtils.getNickColor(friend));
                                } else {
                                    conversation.setShow(false);
                                }
                            }
                            return conversationMap;
                        }));
    }

    public ValueLiveData<List<Conversation>> getConversationsLiveData() {
        return conversations;
    }

    @Override
    public void onRefresh() {
        loadConversations();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> list) {
        loadConversations();
    }

    /**
     * Joins the peers with "-", adding the separator only once the builder already holds text, so
     * peers a, b and c produce "a-b-c".
     */
    public final void logConversationPeers(List<Conversation> list) {
        StringBuilder sb = new StringBuilder();
        for (Conversation conversation : list) {
            if (!StringUtils2.isEmpty(sb.toString())) {
                sb.append("-");
            }
            sb.append(conversation.getPeer());
        }
        ImageErrorLogger.logRefreshListSucceed(list.size(), sb.toString());
    }

    /**
     * C2C enrichment runs before group enrichment, and both mutate the same map. Keying by peer
     * means conversations that share a peer collapse into one entry, with the later one kept.
     */
    public void loadConversations() {
        Observable.fromIterable(TIMManager.getInstance().getConversationList())
                .filter(conversation -> conversation.getType() == TIMConversationType.C2C ||
                        conversation.getType() == TIMConversationType.Group)
                .map(conversation -> {
                    Conversation result = new Conversation(conversation);
                    TIMMessage lastMessage = conversation.getLastMsg();
                    if (lastMessage != null) {
                        result.setLastMessage(MessageConverter.convert(lastMessage));
                        // The SDK timestamp is multiplied by 1000 in long arithmetic, so a value
                        // of 42 becomes 42000; conversations without a last message keep
                        // Conversation's default time.
                        result.setLastMessageTime(lastMessage.timestamp() * 1000L);
                    }
                    return result;
                })
                .toMap(Conversation::getPeer)
                .o()
                .flatMap(this::loadC2CProfiles)
                .flatMap(this::loadGroupSummaries)
                .flatMap(convs -> Observable.fromIterable(convs.values()))
                .filter(Conversation::isShow)
                .toSortedList((o1, o2) -> {
                    if (o1 == null && o2 == null) {
                        return 0;
                    } else if (o1 == null) {
                        return -1;
                    } else if (o2 == null) {
                        return 1;
                    } else {
                        return Long.compare(o2.getLastMessageTime(), o1.getLastMessageTime());
                    }
                }).o().subscribe(new ApiObserverNew<List<Conversation>>() {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                // The previous list is replaced with an empty one, so the fragment's count drops
                // to 0 instead of showing stale rows.
                conversations.updateValue(new ArrayList<>());
                ImageErrorLogger.logRefreshListFailed(e.getMessage());
            }

            @Override
            public void onData(List<Conversation> data) {
                conversations.updateValue(data);
                // Logging runs after the LiveData update, so a failure while logging cannot hold
                // back the list.
                logConversationPeers(data);
            }
        });
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem groupTipsElem) {
        // Hands the raw event to GroupTipsDispatcher together with this listener.
        GroupTipsDispatcher.dispatchGroupTips(this, groupTipsElem);
    }
}
