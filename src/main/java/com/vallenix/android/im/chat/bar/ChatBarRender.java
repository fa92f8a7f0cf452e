package com.vallenix.android.im.chat.bar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.dialog.UserInfoDialog;
import com.vallenix.android.im.ui.ListPickerDialog;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.Collections;

import unnamed.ApiObservable;
import unnamed.ChatHost;
import unnamed.DrawableTarget;
import unnamed.ClickLogger;
import unnamed.DensityUtils2;
import unnamed.ImConfig;
import unnamed.ImageLoader;
import unnamed.ImageTransition;
import unnamed.LifecycleListener;
import unnamed.MuteCallback;
import unnamed.MuteOptions;
import unnamed.NameUtils;
import unnamed.OnLifecycleEvent;
import unnamed.ProfileUtils;
import unnamed.GroupUtils;
import unnamed.ImUserProfiles;
import unnamed.ProfileRepository;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;

/**
 * Drives the chat title bar: title, subtitle, unread badge and action button. Registers itself for
 * lifecycle, remark broadcasts and activity results as soon as it is built, and unregisters the
 * receiver only on ON_DESTROY.
 */
public class ChatBarRender implements FbActivity.OnActivityResultListener, LifecycleListener {

    @BindView(R.id.bar_back)
    public ImageView barBack;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_sub_title)
    public TextView barSubTitle;
    @BindView(R.id.action_text)
    public TextView actionText;
    @BindView(R.id.action_btn)
    public ImageView actionBtn;
    @BindView(R.id.other_unread_count)
    public RoundCornerButton otherUnreadCount;

    public boolean muted;
    public final ChatHost host;
    public final View rootView;
    public final boolean showUnreadCount;

    public ChatBarRender(ChatHost host, View rootView, boolean showUnreadCount) {
        this.host = host;
        this.rootView = rootView;
        this.showUnreadCount = showUnreadCount;
        // Binding must come first, because every call below and every click handler touches the
        // bound views.
        ButterKnife.bind(this, rootView);
        this.host.getActivity().getLifecycle().addObserver(this);
        // The receiver listens for "UPDATE_REMARK" until onDestroy removes it, so a renamed
        // contact shows up in the title without a reload.
        LocalBroadcastManager.getInstance(host.getActivity()).registerReceiver(remarkReceiver, new IntentFilter("UPDATE_REMARK"));
        host.getActivity().addOnActivityResultListener(this);
        barBack.setOnClickListener(view -> {
            host.getActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Adds unreadCount to the number already on the badge rather than replacing it. A badge
     * showing "99+" parses as zero, so 99+ plus 3 shows 3.
     */
    public void updateUnreadCount(int unreadCount) {
        if (!showUnreadCount) {
            otherUnreadCount.setVisibility(View.GONE);
            return;
        }

        otherUnreadCount.setOnClickListener(view -> {
            host.getActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        int count = 0;
        if (!StringUtils2.isEmpty(otherUnreadCount.getText())) {
            try {
                count = Integer.parseInt(otherUnreadCount.getText().toString());
            } catch (Exception ignored) {
                // non-numeric text (e.g. "99+") counts as zero
                count = 0;
            }
        }
        // Example: badge "5" plus 3 gives 8. A total of 120 is shown as "99+", and a total of zero
        // or less hides the badge.
        count += unreadCount;
        otherUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        otherUnreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }


    /**
     * The muted flag is stored before any clicks so that toggleMemberMute picks the unmute or mute
     * branch. The subtitle and mute text are only made visible here, never hidden, so a later call
     * with an empty source or muteEnabled false leaves the earlier state.
     */
    public void bindFriendInfo(TIMUserProfile userProfile, TIMFriend friend, String groupId, String source, boolean muteEnabled, boolean muted, boolean actionVisible) {
        this.muted = muted;
        // Captured once, so every handler below uses the conversation id current at bind time.
        String targetId = host.getConversationId();
        loadUserProfile(friend);
        if (!StringUtils2.isEmpty(source)) {
            barSubTitle.setVisibility(View.VISIBLE);
            barSubTitle.setText(String.format("来自%s", source));
        }
        if (muteEnabled) {
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(muted ? "取消禁言" : "禁言");
            actionText.setOnClickListener(view -> {
                toggleMemberMute(groupId, targetId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        actionBtn.setVisibility(actionVisible ? View.VISIBLE : View.GONE);
        actionBtn.setImageResource(R.drawable.im_chat_search_entry);
        actionBtn.setOnClickListener(view -> {
            ClickLogger.logEvent("chat.history");

            // The title read at click time may already be a nickname or remark set by
            // loadUserProfile or the remark receiver.
            String target = barTitle.getText().toString();
            Router router = Router.getInstance();
            Context context = view.getContext();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath("/im/searchChat/" + targetId);
            builder.addParam("type", host.getChatType());
            builder.addParam("name", NameUtils.getDisplayName(target, friend));
            builder.addParam("avatarUrl", userProfile != null ? userProfile.getFaceUrl() : "");
            router.open(context, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        barTitle.setOnClickListener(view -> {
            // Teachers open the student detail page with chat turned off, since they are already
            // in the chat. Everyone else gets the in-app user dialog.
            if (ImConfig.getInstance().isTeacher()) {
                String url = String.format("#/studentinfodetail?userId=%s&enabledChat=0", targetId);
                Router router = Router.getInstance();
                FbActivity activity = host.getActivity();
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath("/cordova");
                builder.addParam("urlParam", url);
                router.open(activity, builder.build());
            } else {
                new UserInfoDialog(host.getActivity(), host.getActivity().getDialogManager(), targetId, groupId, true).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * This registers the result listener again after the constructor already did. A result is then
     * handled once per registration, which is harmless only because setting the same title twice
     * has no visible effect.
     */
    public void bindGroupInfo(TIMGroupDetailInfo groupInfo) {
        host.getActivity().addOnActivityResultListener(this);
        actionBtn.setImageResource(R.drawable.im_chat_more);
        actionBtn.setOnClickListener(view -> {
            Router router = Router.getInstance();
            FbActivity activity = host.getActivity();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath(String.format("/im/group/%s/profile", host.getConversationId()));
            // 700 must match the check in onActivityResult, which reads the edited group name back
            // into the title.
            builder.setRequestCode(700);
            router.open(activity, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        String title = GroupUtils.getDisplayName(groupInfo);
        barTitle.setText(title);
    }

    public final BroadcastReceiver remarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("UPDATE_REMARK".equals(intent.getAction())) {
                String remark = intent.getStringExtra("remark");
                // Blank remarks are ignored so the title never turns empty.
                if (!StringUtils2.isBlank(remark)) {
                    barTitle.setText(remark);
                }
            }
        }
    };

    /**
     * The image load is skipped for a finishing or destroyed activity. Once loaded, the picture
     * replaces the subtitle text and is drawn at a fixed 50×14 dp.
     */
    public final void loadSubTitleBackground(String url) {
        if (!StringUtils2.isEmpty(url) && !host.getActivity().isFinishing() && !host.getActivity().isDestroyed()) {
            ImageLoader.with(barSubTitle).load(url).into(new DrawableTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                    barSubTitle.setVisibility(View.VISIBLE);
                    barSubTitle.setText("");
                    ViewGroup.LayoutParams params = barSubTitle.getLayoutParams();
                    params.width = DensityUtils2.dp2px(50.0F);
                    params.height = DensityUtils2.dp2px(14.0F);
                    barSubTitle.setLayoutParams(params);
                    barSubTitle.setBackground(resource);
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Consumes request 700 even when there is no data or the name is empty, so other listeners
        // never see that result.
        if (requestCode == 700) {
            if (data != null) {
                String title = data.getStringExtra("result.group.name");
                if (!StringUtils2.isEmpty(title)) {
                    barTitle.setText(title);
                }
            }
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LocalBroadcastManager.getInstance(host.getActivity()).unregisterReceiver(remarkReceiver);
    }

    /**
     * Unmuting sends silence 0 at once. Muting first asks for a duration, with the picked index
     * used for both LABELS and DURATIONS, so the two arrays must stay the same length.
     */
    public final void toggleMemberMute(String groupId, String targetId) {
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(groupId, targetId);
        if (muted) {
            param.setSilence(0L);
            TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShort("取消禁言失败");
                }

                @Override
                public void onSuccess() {
                    ToastUtils.showShort("取消禁言成功");
                    // State and label change only on success, so a failed call leaves the next tap
                    // doing the same action.
                    actionText.setText("禁言");
                    muted = false;
                }
            });
        } else {
            new ListPickerDialog().showPicker(MuteOptions.LABELS, host.getActivity().getSupportFragmentManager(), (dialog, which) -> {
                param.setSilence(MuteOptions.DURATIONS[which]);
                TIMGroupManager.getInstance().modifyMemberInfo(param, new MuteCallback(this));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
        }
    }

    /**
     * Serves the profile from UserCache when it is present, otherwise fetches just this id.
     */
    public final void loadUserProfile(TIMFriend friend) {
        String targetId = host.getConversationId();
        (ImUserProfiles.findProfile(targetId) != null
                ? ApiObservable.just(ImUserProfiles.findProfile(targetId))
                : ProfileRepository.getUserProfiles(Collections.singletonList(targetId)).map(it -> it.get(targetId)))
                .subscribe(new ApiObserverNew<TIMUserProfile>(host.getActivity()) {
                    @Override
                    public void onSuccess(TIMUserProfile userProfile) {
                        if (userProfile != null) {
                            // Title precedence, lowest to highest: identifier, then a non-blank
                            // nickname, then a non-blank friend remark. Each later non-blank value
                            // overwrites the one before.
                            barTitle.setText(userProfile.getIdentifier());
                            if (!StringUtils2.isBlank(userProfile.getNickName())) {
                                barTitle.setText(userProfile.getNickName());
                            }
                            loadSubTitleBackground(ProfileUtils.getTagImageUrl(userProfile));
                        }
                        if (friend != null && !StringUtils2.isBlank(friend.getRemark())) {
                            barTitle.setText(friend.getRemark());
                        }
                    }
                });
    }
}
