/*
 * Renders one relation group as a row: a title with its name and member count, a group checkbox
 * for edit mode, and a nested member list that expands or collapses. Selection comes in as a set
 * and goes out through ConversationActions.onSelectionChanged. Delete and edit requests from a
 * long-press menu go to the GroupDeleteCallback or an EditGroupDialog. Expansion is stored on the
 * RelationGroup itself, so a rebound row keeps its state.
 */
package com.vallenix.android.im.relation.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import unnamed.ActionSheet;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.ConversationActions;
import unnamed.ConversationAdapter;
import com.vallenix.android.im.relation.group.EditGroupDialog;
import unnamed.GroupDeleteCallback;

public class GroupViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.check)
  public ImageView checkView;
  public ConversationAdapter friendAdapter;
  @BindView(R.id.friend_list)
  public RecyclerView friendListView;
  @BindView(R.id.group_title)
  public View groupTitle;
  @BindView(R.id.group_name)
  public TextView groupName;
  @BindView(R.id.divide_line)
  public View divideLine;
  @BindView(R.id.expand_arrow)
  public ImageView expandArrow;

  public GroupViewHolder(@NonNull ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_forward_group_item, parent, false));
    // ButterKnife.bind locates GroupViewHolder_ViewBinding by class name to fill the annotated
    // fields.
    ButterKnife.bind(this, itemView);
  }

  public void bind(final RelationGroup group,
                   ConversationActions conversationActions,
                   final GroupDeleteCallback deleteCallback,
                   Set<Conversation> selectedConversations,
                   boolean editMode) {
    groupName.setText(String.format(Locale.getDefault(), "%s(%d人)", group.getGroup(), group.getFriendsCount()));
    // Without a check view or a selection set, the checkbox is left untouched and gets no click
    // handler.
    if (checkView != null && selectedConversations != null) {
      // 0 is View.VISIBLE and 8 is View.GONE, so the checkbox appears only in edit mode.
      checkView.setVisibility(editMode ? 0 : 8);
      // The group is checked only when every friend's conversation is selected.
      boolean allSelected = true;
      // For a group with no friends the loop never runs, so allSelected stays true and the box
      // shows checked.
      Iterator<RelationGroupFriend> friendIterator = group.getGroupFriends().iterator();
      while (true) {
        if (friendIterator.hasNext()) {
          RelationGroupFriend relationGroupFriend = friendIterator.next();
          boolean found = false;
          Iterator<Conversation> selectedIterator = selectedConversations.iterator();
          while (true) {
            if (selectedIterator.hasNext()) {
              if (selectedIterator.next().equals(relationGroupFriend.getConversation())) {
                found = true;
                break;
              }
            } else {
              break;
            }
          }
          if (!found) {
            allSelected = false;
            break;
          }

        } else {
          break;
        }
      }

      checkView.setSelected(allSelected);
      // A tap flips the box and reports every friend's conversation with the new state, so the
      // whole group is selected or cleared at once.
      checkView.setOnClickListener((v) -> {
        checkView.setSelected(!checkView.isSelected());
        if (conversationActions != null) {
          ArrayList<Conversation> conversations = new ArrayList();

          RelationGroupFriend friend;
          for (Iterator<RelationGroupFriend> iterator = group.getGroupFriends().iterator(); iterator.hasNext(); conversations.add(friend.getConversation())) {
            friend = iterator.next();
          }

          conversationActions.onSelectionChanged(conversations, checkView.isSelected());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
    }

    friendListView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
    // A fresh friend adapter is made on each bind, so no state carries over from the group this
    // holder showed before.
    friendAdapter = new ConversationAdapter(conversationActions);
    friendAdapter.setEditMode(editMode);
    friendListView.setAdapter(friendAdapter);

    friendAdapter.setSelectedConversations(selectedConversations);
    // setGroup is skipped when CollectionUtils reports the friend list empty.
    if (!CollectionUtils.isEmpty(group.getGroupFriends())) {
      friendAdapter.setGroup(group);
    }


    friendListView.setVisibility(!group.isExpanded() ? 8 : 0);
    expandArrow.setSelected(group.isExpanded());
    // Deletable groups get a different title background from the others.
    groupTitle.setBackgroundColor(group.isCanDelete() ? -525828 : -1);
    // The tapped state is written back to the group so the next bind keeps the row expanded or
    // collapsed.
    groupTitle.setOnClickListener((v) -> {
      if (friendListView.getVisibility() == 8) {
        friendListView.setVisibility(0);
        expandArrow.setSelected(true);
        group.setExpanded(true);
      } else {
        friendListView.setVisibility(8);
        expandArrow.setSelected(false);
        group.setExpanded(false);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    groupTitle.setOnLongClickListener((v) -> {
      ActionSheet actionSheet = new ActionSheet().addItem("编辑").addItem("删除").setCancelItem("取消");
      actionSheet.setOnItemClick((position, item) -> {
        FbActivity activity = (FbActivity) ContextUtils2.getActivity(groupTitle);
        // Position 0 opens the edit dialog, position 1 requests deletion, and any other position
        // does nothing.
        if (position != 0) {
          if (position == 1) {
            // Groups not marked deletable only get a toast and never reach deleteCallback.
            if (!group.isCanDelete()) {
              ToastUtils.showShort("该分组不可删除");

              return;
            }

            if (deleteCallback != null) {
              deleteCallback.onDelete(group);
            }
          }
        } else {
          (new EditGroupDialog(activity, activity.getDialogManager(), null, group, (groupName) -> {
            group.setGroup(groupName);
            this.groupName.setText(String.format(Locale.getDefault(), "%s(%d人)", group.getGroup(), group.getFriendsCount()));
          })).show();
        }
      });
      actionSheet.show(v);
      // Returning true consumes the long press, so it is not also handled as a click.
      return true;
    });
  }
}
