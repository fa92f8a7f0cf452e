/*
 * Shows the user's conversations in a vertical RecyclerView and routes row actions to chat,
 * forwarding, grouping, deletion or mark-read. It shares a GroupListViewModel with the host
 * activity, which carries edit mode, selection, search keyword and refresh requests, and keeps its
 * own ConversationListViewModel that loads the list. In onActivityCreated the view model must
 * exist before the observers are attached, and listeners are registered before the first load.
 * Every loaded or filtered list goes through showConversations, which updates both the count label
 * and the adapter.
 */
package com.vallenix.android.im.relation.conversition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChatNavigator;
import unnamed.ConversationActions;
import unnamed.ConversationAdapter;
import unnamed.ConversationCallbacks;
import unnamed.FriendGroupDialog;
import unnamed.GroupListViewModel;
import unnamed.ImChatTracker;
import unnamed.ImRepository;
import unnamed.ImageErrorLogger;
import unnamed.StringUtils2;

/**
 * 消息列表
 */
public class ConversationListFragment extends FbFragment {
    /**
     * Created in onActivityCreated; onDeleteClick reaches it through the fragment, so rows are
     * removed in place without a reload.
     */
    public ConversationAdapter adapter;
    @BindView(R.id.friend_list)
    public RecyclerView friendListView;
    @BindView(R.id.all_friends_count)
    public TextView allFriendsCount;

    /**
     * Read from the "forward_mode" argument; when true, a row click opens ForwardConfirmDialog
     * instead of the chat screen.
     */
    public boolean forwardMode = false;
    /**
     * Only passed on to ForwardConfirmDialog; it has no other effect in this class.
     */
    public boolean toChatAfterSend = false;
    public ConversationListViewModel viewModel;
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share its edit mode, selection, keyword and refresh signal.
     */
    public GroupListViewModel activityViewModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_relation_friend_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments both flags keep their false defaults.
        if (getArguments() != null) {
            forwardMode = getArguments().getBoolean("forward_mode");
            toChatAfterSend = getArguments().getBoolean("to_chat_after_send");
        }

        // The notifier singletons hold the previous view model, so it is unregistered before being
        // replaced; otherwise it would keep reloading after the swap.
        if (viewModel != null) {
            viewModel.unregisterListeners();
        }
        viewModel = new ConversationListViewModel();
        activityViewModel = new ViewModelProvider(getActivity()).get(GroupListViewModel.class);

        adapter = new ConversationAdapter(new ConversationActions() {
            @Override
            public void updateSelection(List<Conversation> conversations, boolean selected) {
                // Selection state lives only in the shared view model; the adapter sees the change
                // through the getSelectedLiveData observer below.
                if (selected) {
                    activityViewModel.addSelectedConversations(conversations);
                } else {
                    activityViewModel.removeSelectedConversations(conversations);
                }
            }

            @Override
            public void onGroupSelected(RelationGroup group, Conversation conversation) {
                // Here `this` is the anonymous ConversationActions instance, not the fragment.
                ConversationCallbacks.applyGroupChange(this, group, conversation);
            }

            @Override
            public void assignGroup(Conversation conversation) {
                FbActivity activity = getFbActivity();
                // The progress dialog is dismissed in both processError and onData, so either
                // outcome clears it.
                activity.getDialogManager().showProgress(activity, "");
                ImRepository.getInstance().getFriendGroups(conversation.getPeer())
                        .subscribe(new ApiObserverNew<BaseRsp<List<RelationGroup>>>(activity) {
                            @Override
                            public void processError(Throwable e) {
                                ToastUtils.showShort("分组失败");
                                activity.getDialogManager().dismissProgress();
                            }

                            @Override
                            public void onData(@NonNull BaseRsp<List<RelationGroup>> rsp) {
                                activity.getDialogManager().dismissProgress();
                                // The dialog lists the groups fetched for this peer; the groups
                                // chosen in it are sent with updateFriendGroups, and on success
                                // the shared view model is asked to refresh.
                                new FriendGroupDialog(activity, activity.getDialogManager(), null, rsp.getData(),
                                        relationGroups -> ImRepository.getInstance()
                                                .updateFriendGroups(conversation.getPeer(), relationGroups)
                                                .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>(activity) {
                                                    @Override
                                                    public void onData(@NonNull BaseRsp<JsonElement> jsonElementBaseRsp) {
                                                        ToastUtils.showShort("分组成功");
                                                        activityViewModel.refreshList();
                                                    }
                                                })).show();
                            }
                        });
            }

            @Override
            public void onItemClick(Conversation conversation) {
                if (forwardMode) {
                    // In forward mode, clicks do nothing while edit mode is on; otherwise the
                    // single tapped conversation is wrapped in a one-element list for the dialog.
                    if (!activityViewModel.isEditMode()) {
                        FbActivity activity = getFbActivity();
                        new ForwardConfirmDialog(activity, activity.getDialogManager(),
                                Collections.singletonList(conversation), toChatAfterSend).show();
                    }
                } else {
                    ImChatTracker.trackChatClick("user.chat");
                    ChatNavigator.openConversation(getContext(), conversation);
                }
            }

            @Override
            public void onDeleteClick(Conversation conversation) {
                // The row is removed and the deletion logged only when the SDK returns true; a
                // false return leaves the list unchanged.
                if (TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer())) {
                    adapter.removeConversation(conversation);
                    ImageErrorLogger.logDeleteConversation(conversation.getPeer());
                }
            }

            @Override
            public void onMarkReadClick(Conversation conversation) {
                ImRepository.getInstance().markConversationRead(conversation.getPeer())
                        .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>() {
                            @Override
                            public void processError(Throwable e) {
                                ToastUtils.showShort("标记失败");
                            }

                            @Override
                            public void onData(@NonNull BaseRsp<JsonElement> jsonElementBaseRsp) {
                                activityViewModel.refreshList();
                                ToastUtils.showShort("标记成功");
                            }
                        });
            }
        });

        // Vertical and not reversed, so the first element of the sorted list is drawn at the top.
        friendListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        friendListView.setAdapter(adapter);

        // Bound to the view lifecycle so these observers stop when the view is destroyed; the
        // refresh value itself is ignored, and any emission triggers a full reload.
        activityViewModel.getRefreshSignal().observe(getViewLifecycleOwner(),
                integer -> viewModel.loadConversations());
        activityViewModel.getEditModeLiveData().observe(getViewLifecycleOwner(),
                aBoolean -> adapter.setEditMode(aBoolean));
        activityViewModel.getSelectedLiveData().observe(getViewLifecycleOwner(),
                conversations -> adapter.setSelectedConversations(conversations));
        // A keyword change filters the most recently loaded list; it does not reload.
        activityViewModel.getKeywordLiveData().observe(getViewLifecycleOwner(),
                this::filterConversations);
        // Registered before the first load so that group-tip or refresh notifications arriving
        // later also reload; it is undone in onDestroy.
        viewModel.registerListeners();
        // Each load result is shown in full, whatever keyword is currently set.
        viewModel.getConversationsLiveData().observe(getViewLifecycleOwner(),
                this::showConversations);
        viewModel.loadConversations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unregisterListeners();
    }

    public final void filterConversations(String keyword) {
        // Before the first load there is nothing to filter, so the call returns.
        if (viewModel.getConversationsLiveData().getValue() == null) {
            return;
        }
        List<Conversation> conversations = viewModel.getConversationsLiveData().getValue();
        // A blank keyword restores the full list; otherwise the match is a case-sensitive
        // substring test on peer or name, so "li" matches peer "alice" but not name "Li".
        if (StringUtils2.isBlank(keyword)) {
            showConversations(conversations);
        } else {
            List<Conversation> filterConversations = new ArrayList<>();
            for (Conversation conversation : conversations) {
                if (conversation.getPeer().contains(keyword) ||
                        conversation.getName().contains(keyword)) {
                    filterConversations.add(conversation);
                }
            }
            showConversations(filterConversations);
        }
    }

    public final void showConversations(List<Conversation> conversations) {
        // The count reflects the list actually shown, so a filter with 3 matches gives "全部消息(3人)".
        allFriendsCount.setText(String.format("全部消息(%s人)", conversations.size()));
        adapter.setConversations(conversations);
    }

    /**
     * The argument keys must match those read in onActivityCreated, or both flags fall back to
     * false.
     */
    public static ConversationListFragment newInstance(boolean forwardMode, boolean toChatAfterSend) {
        Bundle args = new Bundle();
        args.putBoolean("forward_mode", forwardMode);
        args.putBoolean("to_chat_after_send", toChatAfterSend);

        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
