/*
 * Base view holder for one chat row. It shows the timestamp and places the message on the right
 * when the current user sent it, or on the left otherwise. It picks an image avatar or a text
 * avatar and a display name, and leaves the message body to subclasses through addContent, which
 * runs after the side's container is emptied. Clicking an avatar goes through showUserInfo, which
 * opens either a routed page or a user dialog. When a selection set is supplied, a check box
 * toggles this message's membership in that caller-owned set.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.dialog.UserInfoDialog;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.im.ui.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import java.util.Set;

import unnamed.ChatActionListener;
import unnamed.ImLoginManager;
import unnamed.ImageLoader;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.TimeFormatUtils;
import unnamed.TypedRequestBuilder;

public abstract class ChatViewHolder<T extends Message> extends RecyclerView.ViewHolder {
    /**
     * Stored from the latest bindMessage call; bind and bindWithSelection always store the empty
     * string.
     */
    public String sourceTag;
    @BindView(R.id.check)
    public ImageView checkView;
    @BindView(R.id.message_container)
    public ViewGroup messageContainer;
    @BindView(R.id.left_message_container)
    public ConstraintLayout leftMessageContainer;
    @BindView(R.id.left_image_avatar)
    public ImageView leftImageAvatar;
    @BindView(R.id.left_text_avatar)
    public RoundTextView leftTextAvatar;
    @BindView(R.id.left_name)
    public TextView leftName;
    @BindView(R.id.left_content_container)
    public LinearLayout leftContentContainer;
    @BindView(R.id.right_message_container)
    public ConstraintLayout rightMessageContainer;
    @BindView(R.id.right_image_avatar)
    public ImageView rightImageAvatar;
    @BindView(R.id.right_text_avatar)
    public RoundTextView rightTextAvatar;
    @BindView(R.id.right_name)
    public TextView rightName;
    @BindView(R.id.right_content_container)
    public LinearLayout rightContentContainer;
    @BindView(R.id.time)
    public TextView time;

    /**
     * Listener from the latest bind, or null when bound through bind(); it is assigned before
     * addContent runs, so subclasses can read it there.
     */
    public ChatActionListener chatContext;

    public ChatViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView, so every view field is ready before the first
        // bind call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(T message) {
        // With no listener and no selection set, the check-box block at the end of bindMessage is
        // skipped.
        bindWithSelection(message, null, null, false);
    }

    public void bindWithSelection(T message, ChatActionListener chatContext, Set<Message> selectedMessages, boolean isInSelection) {
        bindMessage(message, chatContext, selectedMessages, isInSelection, "");
    }

    public void bindMessage(final T message, ChatActionListener chatContext, Set<Message> selectedMessages, boolean isInSelection, String sourceTag) {
        // A null message returns at once and leaves whatever the recycled holder showed last.
        if (message == null) {
            return;
        }
        this.chatContext = chatContext;
        this.sourceTag = sourceTag;

        time.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        // The text is set even while the view is hidden, so it always holds this message's time.
        time.setText(TimeFormatUtils.formatTime(message.getTimMessage().timestamp()));

        String avatar;
        String senderName;
        if (message.isSelf()) {
            leftMessageContainer.setVisibility(View.GONE);
            rightMessageContainer.setVisibility(View.VISIBLE);
            // The own profile may not be loaded yet; then the user id becomes the name and the
            // avatar stays empty, which leads to the text avatar below.
            if (UserInfoManager.getInstance().getUserProfile() == null) {
                senderName = UserInfoManager.getInstance().getUserId();
                avatar = "";
            } else {
                senderName = UserInfoManager.getInstance().getUserProfile().getNickName();
                avatar = UserInfoManager.getInstance().getUserProfile().getFaceUrl();
            }
            // Example: a loaded profile with an empty nickname falls back to the message's sender
            // value.
            if (StringUtils.isEmpty(senderName)) {
                senderName = message.getSender();
            }

            if (StringUtils.isEmpty(avatar)) {
                rightTextAvatar.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the image's layout space while the text avatar is drawn; the
                // image branch instead removes the text avatar with GONE.
                rightImageAvatar.setVisibility(View.INVISIBLE);
                rightTextAvatar.setAvatarText(senderName);
                // The listener is replaced on every bind, so a recycled row opens the sender of
                // the message it now shows.
                rightTextAvatar.setOnClickListener(view -> {
                    showUserInfo(message);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                rightTextAvatar.setVisibility(View.GONE);
                rightImageAvatar.setVisibility(View.VISIBLE);
                loadAvatar(rightImageAvatar, avatar);
                rightImageAvatar.setOnClickListener(view -> {
                    showUserInfo(message);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            rightName.setVisibility(View.GONE);
            // A recycled holder still carries the previous row's body; clearing it keeps
            // addContent from stacking a second body on top.
            rightContentContainer.removeAllViews();

            addContent(rightContentContainer, message);
        } else {
            leftMessageContainer.setVisibility(View.VISIBLE);
            rightMessageContainer.setVisibility(View.GONE);

            senderName = "";
            avatar = "";
            // The SDK profile lookup may return null; name and avatar then stay empty and fall
            // back below.
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(message.getSender());
            if (profile != null) {
                senderName = profile.getNickName();
                avatar = profile.getFaceUrl();
            }

            if (StringUtils.isEmpty(senderName)) {
                senderName = message.getSenderName();
            }

            if (StringUtils.isEmpty(avatar)) {
                leftTextAvatar.setVisibility(View.VISIBLE);
                leftImageAvatar.setVisibility(View.INVISIBLE);
                leftTextAvatar.setAvatarText(senderName);
                leftTextAvatar.setOnClickListener(view -> {
                    showUserInfo(message);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                leftTextAvatar.setVisibility(View.GONE);
                leftImageAvatar.setVisibility(View.VISIBLE);
                loadAvatar(leftImageAvatar, avatar);
                leftImageAvatar.setOnClickListener(view -> {
                    showUserInfo(message);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }

            // The sender name is shown only in group conversations, where members have to be told
            // apart.
            if (message.getTimMessage().getConversation().getType() == TIMConversationType.Group) {
                leftName.setVisibility(View.VISIBLE);
                leftName.setText(senderName);
            } else {
                leftName.setVisibility(View.GONE);
            }
            leftContentContainer.removeAllViews();

            addContent(leftContentContainer, message);
        }

        // Runs only when a selection set is given, which bind() never does; the set belongs to the
        // caller and is changed in place.
        if (checkView != null && selectedMessages != null) {
            // 当前正处在进入转发流程，并且消息支持转发，才显示可选择框
            checkView.setVisibility(isInSelection && message.isSupportForward() ? View.VISIBLE : View.GONE);
            // Membership decides the checked state, so a recycled row shows the state for this
            // message and not the previous one.
            checkView.setSelected(selectedMessages.contains(message));
            checkView.setOnClickListener(view -> {
                // The view's selected flag is flipped first and then mirrored into the set, which
                // keeps the two in step.
                checkView.setSelected(!checkView.isSelected());
                if (checkView.isSelected()) {
                    selectedMessages.add(message);
                } else {
                    selectedMessages.remove(message);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Loads the URL into the view, with the default avatar drawable as the placeholder.
     */
    public final void loadAvatar(ImageView imageView, String url) {
        ImageLoader.with(imageView.getContext())
                .load(url)
                .apply(new TypedRequestBuilder().placeholder(R.drawable.user_avatar_default))
                .into(imageView);
    }

    public final void showUserInfo(final Message message) {
        // Computed once and used by both branches; in the routed branch it sets enabledChat to 0
        // for one-to-one chats and 1 for all others.
        boolean isC2cMessage = message.getTimMessage().getConversation().getType() == TIMConversationType.C2C;
        // In special mode a /cordova route is opened, with the sender id in its URL parameter,
        // instead of the dialog.
        if (ImLoginManager.getInstance().isSpecialMode()) {
            Router.getInstance().open(
                    itemView.getContext(),
                    new RouteRequest.RouteBuilder()
                            .setPath("/cordova")
                            .addParam("urlParam", String.format("#/studentinfodetail?userId=%s&enabledChat=%s", message.getSender(), isC2cMessage ? 0 : 1))
                            .build()
            );
        } else {
            boolean isGroupMessage = message.getTimMessage().getConversation().getType() == TIMConversationType.Group;
            // The dialog needs the activity's dialog manager, so with any other kind of context
            // the click does nothing.
            if (itemView.getContext() instanceof FbActivity) {
                // Only group messages pass the conversation peer as the group id; other messages
                // pass an empty string.
                String groupId = isGroupMessage ? message.getTimMessage().getConversation().getPeer() : "";
                UserInfoDialog dialog = new UserInfoDialog(itemView.getContext(),
                        ((FbActivity)itemView.getContext()).getDialogManager(),
                        message.getSender(), groupId, isC2cMessage
                );
                // If the context does not implement ChatFlagProvider, setForwardable is not called
                // and the dialog keeps its own setting.
                if (itemView.getContext() instanceof ChatFlagProvider) {
                    dialog.setForwardable(((ChatFlagProvider) itemView.getContext()).canForward());
                }
                dialog.show();
            }
        }
    }

    /**
     * Adds the message body to the container for the message's side; the container was emptied
     * just before this call.
     */
    public abstract void addContent(ViewGroup rootView, T message);

    /**
     * Implemented by the hosting context to tell the user dialog whether forwarding is allowed.
     */
    public interface ChatFlagProvider {
        boolean canForward();
    }
}
