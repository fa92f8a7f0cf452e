/*
 * Loads the user's relation groups with their members and publishes them through the groups
 * LiveData that the list screen observes. loadGroups fetches the group list, pages each group's
 * friends, and merges in friend data from FriendCache2. It then publishes the result, or an empty
 * list on error. removeGroup edits the published list for a local delete.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FriendCache2;
import unnamed.GroupRelationMapper;
import unnamed.ImRepository;
import unnamed.MessageConverter;
import unnamed.ReceiptStore;
import unnamed.StringUtils2;
import io.reactivex.Observable;
import unnamed.ValueLiveData;

public class GroupViewModel {
  public final ValueLiveData<List<RelationGroup>> groups = new ValueLiveData<>();

  public static ValueLiveData groupsOf(GroupViewModel model) {
    return model.groups;
  }

  /**
   * Wraps each friend in a C2C Conversation keyed by user id. The conversation is named by the
   * remark, or by the nickname when the remark is empty, and carries the avatar and last message.
   * The same response list then becomes the group's friend list.
   */
  public static RelationGroup attachFriendConversations(RelationGroup group, BaseRsp rsp) throws Exception {
    Iterator iterator = ((List)rsp.getData()).iterator();
    while (iterator.hasNext())
    {
      RelationGroupFriend friend = (RelationGroupFriend)iterator.next();
      TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend.getUserId());
      Conversation conversation = new Conversation(timConversation);
      String name;
      if (!StringUtils2.isEmpty(friend.getRemark())) {
        name = friend.getRemark();
      } else {
        name = friend.getNickName();
      }

      conversation.setName(name);
      conversation.setAvatarUrl(friend.getAvatarUrl());
      TIMMessage lastMsg = conversation.getTimConversation().getLastMsg();
      if (lastMsg != null) {
        conversation.setLastMessage(MessageConverter.convert(lastMsg));
        conversation.setLastMessageTime(lastMsg.timestamp() * 1000L);
      }

      friend.setConversation(conversation);
    }

    group.setGroupFriends((List)rsp.getData());
    return group;
  }

  /**
   * Removal matches by equals on the held list, and publishing it again makes observers redraw; a
   * null value is treated as an empty list.
   */
  public void removeGroup(RelationGroup group) {
    List<RelationGroup> list = groups.getValue();
    if (list == null) {
      list = new ArrayList<>();
    }
    list.remove(group);
    groups.updateValue(list);
  }

  // Friends are requested in pages of 500 and concatenated.
  public final Observable<BaseRsp<List<RelationGroupFriend>>> fetchGroupFriends(RelationGroup group) {
    // For 1200 friends this makes three requests bounded (0, 500), (500, 1000) and (1000, 1200).
    // concat runs them in order, and reduce appends each page into the first response. With 0
    // friends no request is made and the result is empty.
    ArrayList requests = new ArrayList();
    for (int i = 0; i < group.getFriendsCount(); i += 500) {
      int j = i + 500;
      requests.add(ImRepository.getInstance().getGroupFriends(group.getId(), i, Math.min(j, group.getFriendsCount())));
    }

    return Observable.<BaseRsp<List<RelationGroupFriend>>>concat(requests)
        .reduce((first, next) -> {
          first.getData().addAll(next.getData());
          return first;
        }).toObservable();
  }

  public ValueLiveData<List<RelationGroup>> getGroups() {
    return groups;
  }

  /**
   * flatMap merges the groups' streams, so the collected list may follow completion order rather
   * than the order of the group list.
   */
  public void loadGroups() {
    ImRepository.getInstance().getGroupList().flatMap(rsp -> Observable.fromIterable(rsp.getData()))
        .flatMap(group -> fetchGroupFriends(group).map(new GroupRelationMapper(group))
            .switchIfEmpty(Observable.fromCallable(() -> {
              // A group with no friends yields no pages, so it gets an empty friend list here
              // instead of vanishing from the result.
              group.setGroupFriends(new ArrayList<>());
              return group;
            })))
        .toList().o().flatMap(list -> FriendCache2.getInstance().flatMap(friendMap -> {
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            for (RelationGroupFriend friend : ((RelationGroup) iterator.next()).getGroupFriends()) {
              Conversation conversation = friend.getConversation();
              // Only friends with both a conversation and an entry in the friend map are updated;
              // the rest keep the name set earlier.
              TIMFriend timFriend = friendMap.get(friend.getUserId());
              if (conversation != null && timFriend != null) {
                conversation.setTeacherType(ReceiptStore.getTeacherType(timFriend));
                conversation.setNickColor(ReceiptStore.getNickColor(timFriend));
                conversation.setName(ReceiptStore.getDisplayName(conversation.getName(), timFriend));
              }
            }
          }
          return Observable.just(list);
        })).subscribe(new ApiObserverNew<List<RelationGroup>>() {
      @Override
      public void onData(List<RelationGroup> list) {
        GroupViewModel.groupsOf(GroupViewModel.this).updateValue(list);
      }

      @Override
      public void processError(Throwable throwable) {
        // On any error the screen gets an empty list rather than the previous groups.
        GroupViewModel.groupsOf(GroupViewModel.this).updateValue(new ArrayList());
      }
    });
  }
}
