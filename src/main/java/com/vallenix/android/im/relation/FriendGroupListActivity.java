/*
 * Shows the IM SDK's conversation list once the SDK login succeeds, and sends a tap either to the
 * chat or to a forward confirmation. loadConversations rebuilds the shared conversations list from
 * the SDK on each call, naming, dating and sorting the entries, and hands the list to a fresh
 * ConversationRowAdapter. The click listener indexes that same list, so list positions and row
 * positions stay in step. The forward flag picks both the title and what a tap does.
 */
package com.vallenix.android.im.relation;

import android.os.Bundle;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.databinding.ActivityConversationListBinding;
import com.vallenix.android.im.databinding.ItemConversationBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.ChatNavigator;
import unnamed.ImLoginManager;
import unnamed.ImageLoader;
import unnamed.MessageConverter;
import unnamed.StringUtils2;

/**
 * The user's chats and groups. Opened with forward set (MessageForwardHelper), a tap picks where
 * the pending messages go, after a confirm dialog; else a tap opens the chat.
 */
@Route({"/im/friendGroupList", "/im/conversation/list"})
public class FriendGroupListActivity extends ImBaseActivity {

    @RequestParam
    public boolean forward;

    public ActivityConversationListBinding binding;
    // Owned by the activity and shared by reference with the row adapter and the click listener;
    // it is cleared and refilled in place, never replaced.
    public final List<Conversation> conversations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the first child of the content frame, which is the root of the view set as
        // content, instead of inflating a new layout.
        binding = ActivityConversationListBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(forward ? "选择转发对象" : "消息");
        // The chats are the IM SDK's: they are there once the user is signed in to it.
        ImLoginManager.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On a failed login only a toast is shown; the list stays empty, and no retry is
                // made here.
                ToastUtils.showShort(R.string.login_error);
            }

            @Override
            public void onSuccess() {
                loadConversations();
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions index the activity's list directly, which holds because the adapter reads
            // that same list.
            Conversation conversation = conversations.get(position);
            if (forward) {
                // Only the tapped conversation goes to the dialog, as a one-element list.
                new ForwardConfirmDialog(this, getDialogManager(),
                        Collections.singletonList(conversation), true).show();
            } else {
                ChatNavigator.openConversation(this, conversation);
            }
        });
    }

    /** C2C and group chats only, named by the group name or the friend's nickname, else the peer id; newest first. */
    public final void loadConversations() {
        // Cleared first, so a second successful login does not duplicate rows.
        conversations.clear();
        for (TIMConversation timConversation : TIMManager.getInstance().getConversationList()) {
            // Any other conversation type is skipped.
            if (timConversation.getType() != TIMConversationType.C2C
                    && timConversation.getType() != TIMConversationType.Group) {
                continue;
            }
            Conversation conversation = new Conversation(timConversation);
            // The profile is looked up for group peers too, but its result only names C2C chats.
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(timConversation.getPeer());
            String name = timConversation.getType() == TIMConversationType.Group ? timConversation.getGroupName()
                    : profile == null ? "" : profile.getNickName();
            // Example: a friend with no nickname on record shows the peer id, and a group with an
            // empty name shows the group's peer id.
            conversation.setName(StringUtils2.isEmpty(name) ? timConversation.getPeer() : name);
            TIMMessage lastMsg = timConversation.getLastMsg();
            if (lastMsg != null) {
                conversation.setLastMessage(MessageConverter.convert(lastMsg));
                // The message timestamp is in seconds.
                conversation.setLastMessageTime(lastMsg.timestamp() * 1000L);
            }
            conversations.add(conversation);
        }
        // Sorted by descending time, e.g. times of 5000 and 9000 put the 9000 conversation first.
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        // The count is of the conversations kept after filtering.
        binding.hint.setText(String.format("全部消息(%s人)", conversations.size()));
        binding.hint.setVisibility(View.VISIBLE);
        // A new adapter is built for each load, over the same list object, so the ListView redraws
        // every row.
        binding.listView.setAdapter(new ConversationRowAdapter(conversations));
    }

    /** One row a conversation: avatar (picture, else the name's last character), name, last message, time, unread count. */
    public static class ConversationRowAdapter extends BaseAdapter {
        public final List<Conversation> conversations;

        public ConversationRowAdapter(List<Conversation> conversations) {
            this.conversations = conversations;
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they do not stay stable across a reload.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again instead of inflated. Every field below is set on every
            // call, so nothing from the previous conversation remains.
            ItemConversationBinding row = convertView == null
                    ? ItemConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemConversationBinding.bind(convertView);
            Conversation conversation = getItem(position);
            boolean hasAvatar = !StringUtils2.isEmpty(conversation.getAvatarUrl());
            row.imageAvatar.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
            row.textAvatar.setVisibility(hasAvatar ? View.GONE : View.VISIBLE);
            if (hasAvatar) {
                ImageLoader.with(row.imageAvatar).load(conversation.getAvatarUrl()).into(row.imageAvatar);
            } else {
                row.textAvatar.setAvatarText(conversation.getName());
            }
            row.name.setText(conversation.getName());
            row.lastMessage.setText(conversation.getLastMessage() == null ? "" : conversation.getLastMessage().getSummary());
            // Times are in milliseconds; a time of 0 or less leaves the time text empty.
            row.messageTime.setText(conversation.getLastMessageTime() > 0
                    ? new SimpleDateFormat("MM/dd HH:mm").format(new Date(conversation.getLastMessageTime())) : "");
            // The unread count is read live from the SDK conversation at bind time, not from the
            // snapshot taken in loadConversations.
            long unread = conversation.getTimConversation().getUnreadMessageNum();
            row.unreadNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.unreadNum.setText(String.valueOf(unread));
            return row.getRoot();
        }
    }
}
