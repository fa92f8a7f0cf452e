/*
 * Drives two group-chat overlays for a host chat screen: a dialog with the latest group notice and
 * a popup counting unread messages that mention the current user. onGroupDetailReady starts both,
 * but only for group conversations. loadNotices combines the server's unread notice count with a
 * notice list and hands the result to showNoticeDialog. loadGroupDetail fetches pending mentions
 * for showAtMeView. popup and atMeMessages are shared state. Clicking the popup or calling
 * removeAtMeMessage removes one entry, reports it read and refreshes the count, and the popup is
 * dismissed once the list is empty.
 */
package com.vallenix.android.im.chat.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.data.group.ImMessage;
import com.vallenix.android.im.data.group.ImUserGroupDetail;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.group.notice.Notice;
import com.vallenix.android.im.group.notice.NoticeListActivity;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ChatHost;
import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import unnamed.GroupInfoUtils;
import unnamed.ChatApiFactory;
import unnamed.ApiObservable;
import unnamed.BooleanPreferenceStore;
import unnamed.StringUtils2;
import unnamed.TimeFormatter;
import unnamed.WindowUtils;
import unnamed.ResultPair;

/**
 * Load notice asynchronously.
 */

public class AsyncNoticeRender {

    public final ChatHost host;
    public final View anchor;

    /**
     * Created by showAtMeView. While it is null, refreshUnreadCount does nothing.
     */
    public PopupWindow popup;
    /**
     * Pending mention messages from the server, consumed from the front when the popup is clicked.
     */
    public List<ImMessage> atMeMessages;

    public AsyncNoticeRender(ChatHost host, View anchor) {
        this.host = host;
        this.anchor = anchor;
    }

    /**
     * Reports the mention with this id as read, without attaching an observer.
     */
    public final void markAtMeRead(long seq) {
        ChatApiFactory.getApi()
                .readAtMessage(host.getGroupId(), seq)
                .subscribe();
    }

    public final void showNoticeDialog(final String editor, final boolean ops, final Integer unReadCount, final Notice notice) {
        // Nothing is shown unless at least one notice is unread and a notice was found.
        if (unReadCount == null || unReadCount <= 0 || notice == null) {
            return;
        }

        // The key combines user id and group id, and the stored value is the last confirmed notice
        // id. A notice with a different id therefore shows again.
        final String key = "notice_" + UserInfoManager.getInstance().getUserId() + "_" + host.getGroupId();
        // already accepted
        if (StringUtils2.isEqual(BooleanPreferenceStore.get("data", key, ""), String.valueOf(notice.getId()))) {
            return;
        }

        FbActivity activity = host.getActivity();
        new BaseDialog(activity, activity.getDialogManager(), null, R.style.Dialog_Transparent) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                WindowUtils.configure(getWindow());
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.im_chat_geoup_notice_dialog, null);
                setContentView(view);

                // Tapping the dialog's root view dismisses it without recording confirmation.
                view.setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                final TextView contentView = view.findViewById(R.id.notice_content);
                contentView.setText(notice.getContent());
                InputSpannableUtils.linkifyUrls(contentView);

                final TextView moreView = view.findViewById(R.id.notice_more);
                // With more than one unread notice, the footer shows the count in orange with an
                // arrow. With exactly one, it keeps its layout defaults but still opens the notice
                // list when tapped.
                if (unReadCount > 1) {
                    moreView.setText(String.format("%s条未读公告", unReadCount));
                    moreView.setTextColor(Color.parseColor("#FF6D25"));
                    moreView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            moreView.getResources().getDrawable(R.drawable.im_arrow_right_orange), null);
                }

                moreView.setOnClickListener(v -> {
                    NoticeListActivity.start(host.getActivity(), host.getGroupId(), ops, editor, unReadCount);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                final TextView hintView = view.findViewById(R.id.notice_info);
                hintView.setText(String.format("%s  %s", notice.getEditor(), TimeFormatter.formatDate(notice.getUpdatedTime())));

                view.findViewById(R.id.notice_confirm).setOnClickListener(v -> {
                    // The id is stored before the read report is sent, so this notice won't show
                    // again even if that report fails.
                    BooleanPreferenceStore.put("data", key, String.valueOf(notice.getId()));

                    ChatApiFactory.getApi()
                            .readNotice(host.getGroupId(), notice.getId())
                            .subscribe();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }.show();
    }

    public final void showAtMeView(ImUserGroupDetail detail) {
        // A missing detail or an empty mention list creates no popup.
        if (detail == null || CollectionUtils.isEmpty(detail.getUnreadAtMeMessages())) {
            return;
        }

        atMeMessages = detail.getUnreadAtMeMessages();
        final View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.im_chat_group_at_me_view, null);
        // The false argument makes the popup non-focusable, and it is sized to its content.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Fills in the count before the popup is shown.
        refreshUnreadCount();

        view.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(atMeMessages)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Each click takes the first remaining mention and opens its dialog. Confirming that
            // dialog asks the host to mention the sender back.
            final ImMessage message = atMeMessages.remove(0);
            final String atId = message.getSender().getIdentifier();
            final String atNick = message.getSender().getNameCard();
            new AtMeMessageDialog(host.getActivity(), host.getActivity().getDialogManager(), message, m -> host.mentionMember(atId, atNick)).show();

            // The mention is reported read as soon as its dialog opens, whether or not the user
            // confirms.
            markAtMeRead(message.getId());
            refreshUnreadCount();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shown 10dp below the anchor, with END gravity aligning it to the anchor's end edge.
        popup.showAsDropDown(anchor, 0, DensityUtils2.dp2px(10.0F), Gravity.BOTTOM | Gravity.END);
    }

    public final void refreshUnreadCount() {
        if (popup == null) {
            return;
        }

        if (CollectionUtils.isEmpty(atMeMessages)) {
            // Dismissed once no mentions remain; the popup object itself is kept.
            popup.dismiss();
        } else {
            final TextView textView = popup.getContentView().findViewById(R.id.unread_at_num);
            // Capped at 99, so 150 pending mentions display as 99.
            textView.setText(String.valueOf(Math.min(atMeMessages.size(), 99)));
        }
    }

    public final void loadNotices(TIMGroupDetailInfo groupInfo, TIMGroupSelfInfo memberInfo, TIMUserProfile userProfile) {
        // Groups flagged as special content type get no notice dialog.
        if (GroupInfoUtils.isSpecialContentType(groupInfo)) {
            return;
        }

        final String self = GroupInfoUtils.getDisplayName(memberInfo, userProfile);
        // The admin role decides the ops flag, which is passed on to the notice list screen.
        final boolean ops = GroupInfoUtils.isAdminRole(memberInfo);

        final String groupId = host.getGroupId();
        // Each request falls back on error: the count to 0 and the list to empty. A failed count
        // alone therefore hides the dialog through showNoticeDialog's guard.
        ApiObservable.zip(ChatApiFactory.getApi().getGroupUnreadCount(groupId)
                        .map(rsp -> rsp.getData().getUnReadCount())
                        .onErrorReturnItem(0),
                ChatApiFactory.getApi().getGroupNotices(groupId, 0, 2)
                        .map(BaseRsp::getData)
                        .onErrorReturnItem(new ArrayList<>()),
                (unread, data) -> {
                    Notice notice = null;
                    for (Notice n : data) {
                        // Keeps the notice with the largest updated time, and the first one wins
                        // on a tie. An empty list leaves null, which showNoticeDialog ignores.
                        if (notice == null || notice.getUpdatedTime() < n.getUpdatedTime()) {
                            notice = n;
                        }
                    }
                    return new ResultPair<>(unread, notice);
                })
                .subscribe(new BaseObserver<ResultPair<Integer, Notice>>() {
                    @Override
                    public void onData(@NonNull ResultPair<Integer, Notice> pair) {
                        showNoticeDialog(self, ops, pair.first, pair.second);
                    }
                });
    }

    public final void loadGroupDetail() {
        ChatApiFactory.getApi().getUnreadAtMe(host.getGroupId())
                .subscribe(new BaseObserver<BaseRsp<ImUserGroupDetail>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<ImUserGroupDetail> ImUserGroupDetailBaseRsp) {
                        showAtMeView(ImUserGroupDetailBaseRsp.getData());
                    }
                });
    }


    /**
     * Entry point once group info is available. Non-group conversations get neither overlay.
     */
    public void onGroupDetailReady(TIMGroupDetailInfo groupInfo, TIMGroupSelfInfo memberInfo, TIMUserProfile userProfile) {
        // 1: group conversation
        if (host.getConversationType() != 1) {
            return;
        }

        loadNotices(groupInfo, memberInfo, userProfile);
        loadGroupDetail();
    }

    public void removeAtMeMessage(Message message) {
        if (CollectionUtils.isEmpty(atMeMessages) || message == null || message.getTimMessage() == null) {
            return;
        }

        // Matches the message's SDK sequence number against the mention ids. Only the first match
        // is removed, reported read and counted down.
        final long seq = message.getTimMessage().getSeq();
        for (int i = 0; i < atMeMessages.size(); i++) {
            if (atMeMessages.get(i).getId() == seq) {
                final ImMessage m = atMeMessages.remove(i);

                markAtMeRead(m.getId());
                refreshUnreadCount();
                return;
            }
        }
    }
}
