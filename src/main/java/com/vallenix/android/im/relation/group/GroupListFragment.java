/*
 * Shows the user's relation groups with a total-count label, and lets the user add, delete, filter
 * and expand them and act on each member's conversation. A per-fragment GroupViewModel holds the
 * groups, and its LiveData drives showGroups. An activity-scoped GroupListViewModel supplies the
 * filter keyword, edit mode, selection and refresh signals. Adapter callbacks turn taps into chat
 * navigation, forward confirmation, selection updates or ImRepository calls, and successful calls
 * either patch the view model or reload the groups.
 */
package com.vallenix.android.im.relation.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.ForwardConfirmDialog;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ChatNavigator;
import unnamed.CollectionUtils;
import unnamed.ConversationActions;
import unnamed.ConversationCallbacks;
import unnamed.DeleteConfirmListener;
import com.vallenix.android.im.relation.group.EditGroupDialog;
import unnamed.GroupAdapter;
import unnamed.GroupDeleteCallback;
import unnamed.GroupListViewModel;
import unnamed.ImRepository;
import unnamed.MessageDialog;
import unnamed.StringUtils2;

public class GroupListFragment extends FbFragment {
  public GroupAdapter adapter;
  @BindView
  public ImageView addGroup;
  @BindView
  public TextView allGroupCount;
  /**
   * Read from the forward_mode argument set by newInstance; stays false when the fragment has no
   * arguments.
   */
  public boolean forwardMode = false;
  @BindView
  public RecyclerView groupListView;
  /**
   * Obtained from the activity's ViewModelProvider, so its selection, edit mode, filter and
   * refresh state is shared with anything else using that activity's provider.
   */
  public GroupListViewModel listViewModel;
  /**
   * Created directly with new in onActivityCreated, so each call makes a fresh instance that holds
   * no groups until loadGroups answers.
   */
  public GroupViewModel viewModel;

  // Static accessors used from the callback classes.
  public static boolean isForwardMode(GroupListFragment fragment) {
    return fragment.forwardMode;
  }

  public static GroupListViewModel getListViewModel(GroupListFragment fragment) {
    return fragment.listViewModel;
  }

  public static GroupAdapter getAdapter(GroupListFragment fragment) {
    return fragment.adapter;
  }

  public static GroupViewModel getGroupViewModel(GroupListFragment fragment) {
    return fragment.viewModel;
  }

  public static void deleteGroupOf(GroupListFragment fragment, RelationGroup group) {
    fragment.deleteGroup(group);
  }

  /**
   * The server delete comes first, and the group is removed locally only on success. That
   * republishes the groups and redraws the list through the showGroups observer. On failure only a
   * toast is shown and the list stays as it was.
   */
  public final void deleteGroup(final RelationGroup group) {
    ImRepository.getInstance().deleteGroup(group.getId()).subscribe(new ApiObserverNew<BaseRsp<JsonElement>>() {
      @Override
      public void onData(BaseRsp<JsonElement> rsp) {
        ToastUtils.showShort("\u5220\u9664\u6210\u529f");
        GroupListFragment.getGroupViewModel(GroupListFragment.this).removeGroup(group);
      }

      @Override
      public void processError(Throwable throwable) {
        ToastUtils.showShort("\u5220\u9664\u5931\u8d25");
      }
    });
  }

  /**
   * Builds a filtered view of the loaded groups without changing them. A group whose name or id
   * text contains the keyword is kept with every friend. Otherwise it is kept only with its
   * matching friends, and it is dropped if none match. For keyword "12", a group with id 312 is
   * kept whole, while a group named "Team" with id 7 survives only if some friend matches.
   */
  public final void filterGroups(String keyword) {
    // Nothing is loaded yet, so there is nothing to filter and the list keeps what it shows.
    if (viewModel.getGroups().getValue() == null) {
      return;
    }
    List groupList = (List)viewModel.getGroups().getValue();
    // A blank keyword restores the full unfiltered list.
    if (StringUtils2.isBlank(keyword)) {
      showGroups(groupList);
      return;
    }
    ArrayList result = new ArrayList();
    Iterator iterator = groupList.iterator();
    while (iterator.hasNext()) {
      RelationGroup group = (RelationGroup)iterator.next();
      if ((!group.getGroup().contains(keyword)) && (!String.valueOf(group.getId()).contains(keyword))) {
        List friends = filterFriends(group.getGroupFriends(), keyword);
        if (friends.size() != 0) {
          // Copies are expanded so matches show without a tap, while the originals in viewModel
          // keep their own expanded flag.
          RelationGroup copy = new RelationGroup(group);
          copy.setExpanded(true);
          copy.setGroupFriends(friends);
          result.add(copy);
        }
      } else {
        // This copy still shares the original's friend list, because the copy constructor assigns
        // the reference.
        RelationGroup copy = new RelationGroup(group);
        copy.setExpanded(true);
        result.add(copy);
      }
    }
    showGroups(result);
  }

  /**
   * Returns the input list itself for a blank keyword. Otherwise it returns a new list of friends
   * whose non-null user id, remark or nickname contains the keyword; matching is case-sensitive.
   */
  public final List<RelationGroupFriend> filterFriends(List<RelationGroupFriend> friends, String keyword) {
    if (StringUtils2.isBlank(keyword)) {
      return friends;
    }
    ArrayList result = new ArrayList();
    Iterator iterator = friends.iterator();
    while (iterator.hasNext()) {
      RelationGroupFriend friend = (RelationGroupFriend)iterator.next();
      if (((friend.getUserId() != null) && (friend.getUserId().contains(keyword))) || ((friend.getRemark() != null) && (friend.getRemark().contains(keyword))) || ((friend.getNickName() != null) && (friend.getNickName().contains(keyword)))) {
        result.add(friend);
      }
    }
    return result;
  }

  /**
   * The flag travels in the arguments bundle, so it is restored with the fragment and read back in
   * onActivityCreated.
   */
  public static GroupListFragment newInstance(boolean forwardMode) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("forward_mode", forwardMode);
    GroupListFragment fragment = new GroupListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public final void showGroups(List<RelationGroup> groups) {
    // The count is the size of the list being shown, so after filtering it counts matching groups,
    // not all groups.
    allGroupCount.setText(String.format("\u5168\u90e8\u5206\u7ec4(%s)", new Object[] { Integer.valueOf(groups.size()) }));
    adapter.setGroups(groups);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.im_relation_group_list_fragment, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      this.forwardMode = getArguments().getBoolean("forward_mode");
    }
    viewModel = new GroupViewModel();
    listViewModel = new ViewModelProvider(getActivity()).get(GroupListViewModel.class);
    adapter = new GroupAdapter(new GroupDeleteCallback() {
      @Override
      public void onDelete(RelationGroup group) {
        // The confirmation dialog appears only when the group has members both by count and by its
        // loaded friend list; otherwise the delete goes straight to the server.
        if ((group.getFriendsCount() > 0) && (!CollectionUtils.isEmpty(group.getGroupFriends()))) {
          FbActivity fbActivity = GroupListFragment.this.getFbActivity();
          MessageDialog.Builder builder = new MessageDialog.Builder(fbActivity);
          builder.setManager(fbActivity.getDialogManager());
          builder.setMessage("\u5206\u7ec4\u4e0b\u8fd8\u6709\u5b66\u5458\uff0c\u786e\u8ba4\u5220\u9664\u8be5\u5206\u7ec4\uff1f");
          builder.setListener(new DeleteConfirmListener(GroupListFragment.this, group));
          builder.build().show();
          return;
        }
        deleteGroup(group);
      }
    }, new ConversationActions()
    {

      @Override
      public void onAvatarClick(Conversation conversation) {
        ConversationCallbacks.onAvatarClick(this, conversation);
      }

      @Override
      public void onClick(Conversation conversation) {
        // In forward mode, a tap outside edit mode opens a forward confirmation for this single
        // conversation, and in edit mode the tap does nothing here. Outside forward mode it opens
        // the chat.
        if (GroupListFragment.isForwardMode(GroupListFragment.this)) {
          if (!GroupListFragment.getListViewModel(GroupListFragment.this).isEditMode()) {
            FbActivity fbActivity = getFbActivity();
            new ForwardConfirmDialog(fbActivity, fbActivity.getDialogManager(), Collections.singletonList(conversation), false).show();
          }
        } else {
          ChatNavigator.openConversation(getContext(), conversation);
        }
      }

      @Override
      public void onLongClick(Conversation conversation) {
        ConversationCallbacks.onLongClick(this, conversation);
      }

      @Override
      public void onNameClick(Conversation conversation) {
        ConversationCallbacks.onNameClick(this, conversation);
      }

      @Override
      public void onRemove(final RelationGroup group, final Conversation conversation) {
        ImRepository.getInstance().removeGroupFriend(group.getId(), conversation.getPeer()).subscribe(new ApiObserverNew<BaseRsp<List<Integer>>>(getFbActivity()) {
          @Override
          public void onData(BaseRsp<List<Integer>> rsp) {
            ToastUtils.showShort("\u79fb\u9664\u6210\u529f");
            // The adapter is updated at once, and the groups are reloaded so viewModel's group data
            // no longer holds the removed friend.
            GroupListFragment.getAdapter(GroupListFragment.this).removeConversation(group, conversation);
            GroupListFragment.getGroupViewModel(GroupListFragment.this).loadGroups();
          }

          @Override
          public void processError(Throwable throwable) {
            ToastUtils.showShort("\u79fb\u9664\u5931\u8d25");
          }
        });
      }

      @Override
      public void onSelectionChanged(List<Conversation> conversations, boolean selected) {
        // The selection lives in the activity-scoped view model; its LiveData feeds
        // adapter.setSelectedConversations below, which redraws the check marks.
        if (selected) {
          GroupListFragment.getListViewModel(GroupListFragment.this).selectConversations(conversations);
        } else {
          GroupListFragment.getListViewModel(GroupListFragment.this).deselectConversations(conversations);
        }
      }
    });
    groupListView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    groupListView.setAdapter(adapter);
    // Observers are registered before the first loadGroups so its result reaches showGroups, and
    // all of them are tied to the view lifecycle.
    listViewModel.getSelectedConversations().observe(getViewLifecycleOwner(), adapter::setSelectedConversations);
    listViewModel.getRefreshSignal().observe(getViewLifecycleOwner(), signal -> viewModel.loadGroups());
    listViewModel.getEditModeLive().observe(getViewLifecycleOwner(), adapter::setEditMode);
    // Each keyword change refilters the groups currently held by viewModel.
    listViewModel.getFilterKeyword().observe(getViewLifecycleOwner(), this::filterGroups);
    viewModel.getGroups().observe(getViewLifecycleOwner(), this::showGroups);
    addGroup.setOnClickListener(view -> {
      FbActivity fbActivity = getFbActivity();
      // No group is passed to the dialog, and on success the whole list is reloaded instead of
      // being patched with the returned name.
      new EditGroupDialog(fbActivity, fbActivity.getDialogManager(), null, null, name -> viewModel.loadGroups()).show();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    viewModel.loadGroups();
  }

}
