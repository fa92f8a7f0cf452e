package com.vallenix.android.im.relation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.databinding.ActivityConversationListBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChatNavigator;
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
    public final List<Conversation> conversations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationListBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(forward ? "选择转发对象" : "消息");
        loadConversations();
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            if (forward) {
                new ForwardConfirmDialog(this, getDialogManager(),
                        Collections.singletonList(conversation), true).show();
            } else {
                ChatNavigator.openConversation(this, conversation);
            }
        });
    }

    /** C2C and group chats only, named by the group name, else the peer id. */
    public final void loadConversations() {
        conversations.clear();
        List<String> names = new ArrayList<>();
        for (TIMConversation timConversation : TIMManager.getInstance().getConversationList()) {
            if (timConversation.getType() != TIMConversationType.C2C
                    && timConversation.getType() != TIMConversationType.Group) {
                continue;
            }
            Conversation conversation = new Conversation(timConversation);
            String name = timConversation.getGroupName();
            conversation.setName(StringUtils2.isEmpty(name) ? timConversation.getPeer() : name);
            conversations.add(conversation);
            names.add(conversation.getName());
        }
        binding.hint.setText(String.format("全部消息(%s人)", conversations.size()));
        binding.hint.setVisibility(View.VISIBLE);
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
