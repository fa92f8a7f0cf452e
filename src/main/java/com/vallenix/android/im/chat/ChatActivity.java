/*
 * Chat screen for a single conversation, either one-to-one (type 2, the default) or group (type
 * 1), addressed by the identify path variable. onCreate shows a cancellable progress dialog and
 * logs in to IM. Only after login succeeds does init() build the renderers and loadChatData()
 * fetch permission, user functions, conversation config and the peer or group data together. When
 * all of it arrives the results are stored in fields and setupChatUi() configures the renderers,
 * while a failure or missing permission shows a toast and finishes. The interface methods mostly
 * forward input, sending and notice events to the renderer that owns them.
 */
package com.vallenix.android.im.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.chat.bar.ChatBarRender;
import com.vallenix.android.im.chat.input.InputRender;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.message.MessageRender;
import com.vallenix.android.im.chat.notice.AsyncNoticeRender;
import com.vallenix.android.im.chat.quick_ask.QuickAskPreSendRender;
import com.vallenix.android.im.chat.utils.CallPhoneUtils;
import com.vallenix.android.im.data.CheckPermission;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.conversation.ConversationConfig;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.loader.EmptyDataException;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountManager;
import unnamed.ApiObservable;
import unnamed.ChatContext;
import unnamed.ChatApiFactory;
import unnamed.ClickLogger;
import unnamed.ChatUtils;
import unnamed.ImRepository;
import unnamed.GroupUtils;
import unnamed.ImLoginManager;
import unnamed.ImMessageDispatcher;
import unnamed.ImageErrorLogger;
import unnamed.InputHandler;
import unnamed.MainScheduler;
import unnamed.MediaPlayerHelper;
import unnamed.MessageSender;
import unnamed.NoticeHandler;
import unnamed.BaseDialog;
import unnamed.BroadcastConfig;
import unnamed.ProfileRepository;
import unnamed.Schedulers;

@Route({"/im/chat/{identify}", "/im/quickAsk/chat/{identify}"})
public class ChatActivity extends ImBaseActivity implements ChatContext, MessageSender, InputHandler, NoticeHandler {
    public AsyncNoticeRender asyncNoticeRender;
    public ChatBarRender chatBarRender;
    public CheckPermission checkPermission;
    public ConversationConfig conversationConfig;
    public TIMFriend friend;
    public TIMGroupDetailInfo groupDetailInfo;
    public TIMGroupSelfInfo groupSelfInfo;
    public InputRender inputRender;

    // Peer user id for type 2 or group id for type 1; it keys every request, every lookup in the
    // returned maps and the voice-broadcast filter.
    @PathVariable
    public String identify;

    @RequestParam
    public boolean isSetShutUpEnable;

    @RequestParam
    public boolean isShutUp;

    @RequestParam
    public boolean fromConversationList;

    @RequestParam
    public String fromGroupName;

    @RequestParam
    public String fromGroupIdentify;

    // 1 means a group chat and 2 a one-to-one chat; it picks the request key in
    // buildConversationParams and the branches in buildLoadObservable and setupChatUi.
    @RequestParam
    public int type = 2;

    // Optional message position passed to MessageRender; bindFriendInfo also receives whether it
    // is absent.
    @RequestParam
    public MessageLocatorExt locator;
    public TIMUserProfile selfProfile;
    public TIMUserProfile friendProfile;
    public MessageRender messageRender;
    public QuickAskPreSendRender quickAskRender;
    public UserFunction userFunction;

    // Request body shared by checkPermission, openConversation and closeConversation. Example:
    // type 1, identify "g42" and current user 7 give {conversation_type: "1", from_identifier:
    // "7", group_id: "g42"}; any other type puts identify under to_identifier instead.
    public final HashMap<String, String> buildConversationParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("conversation_type", String.valueOf(this.type));
        map.put("from_identifier", String.valueOf(AccountManager.getInstance().getUserId()));
        if (this.type == 1) {
            map.put("group_id", this.identify);
        } else {
            map.put("to_identifier", this.identify);
        }
        return map;
    }

    public final void loadChatData() {
        // The five sources are combined only once each has emitted; user functions and
        // conversation config fall back to empty objects on error, while the permission check, the
        // peer or group load and the group info loading have no fallback here and fail the whole
        // load.
        ApiObservable.zip(ChatApiFactory.getApi().checkPermission(buildConversationParams()),
                ChatApiFactory.getApi().getUserFunctions().map(BaseRsp::getData).onErrorReturnItem(new UserFunction()),
                ChatApiFactory.getApi().getConversationConfig().map(BaseRsp::getData).onErrorReturnItem(new ConversationConfig()),
                buildLoadObservable(), GroupInfoManager.getInstance().ensureLoaded(),
                (rsp, userFunction, conversationConfig, loaded, ready) -> {
            // Fields are filled inside the combiner, so they are already set when onSuccess reads
            // checkPermission; the raw response is passed on only for logging.
            this.checkPermission = rsp.getData();
            this.userFunction = userFunction;
            this.conversationConfig = conversationConfig;
            return rsp;
        }).subscribeOn(Schedulers.background()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserverNew<BaseRsp<CheckPermission>>(this) {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                ChatActivity.this.showErrorAndFinish("加载失败");
                ImageErrorLogger.logLoadChatFailed(ChatActivity.this.identify, e.getMessage());
            }

            @Override
            public void onFinish() {
                // Dismisses the progress dialog opened in onCreate.
                super.onFinish();
                ChatActivity.this.getDialogManager().dismiss();
            }

            @Override
            public void onSuccess(BaseRsp<CheckPermission> rsp) {
                ImageErrorLogger.logLoadChatSucceed(ChatActivity.this.identify, rsp);
                // A response whose data is null leaves checkPermission null and is treated as a
                // failed permission check.
                if (ChatActivity.this.checkPermission == null) {
                    ChatActivity.this.showErrorAndFinish("权限验证失败");
                } else {
                    ChatActivity.this.setupChatUi();
                }
            }
        });
    }

    public final ApiObservable<Boolean> buildLoadObservable() {
        // Type 2 loads the friend relationship and the user profile of identify; every other type
        // takes the group path below.
        if (this.type == 2) {
            List<String> list = Collections.singletonList(this.identify);
            return ApiObservable.zip(ProfileRepository.getFriends(list), ProfileRepository.getUserProfiles(list), (friends, profiles) -> {
                this.friend = friends.get(this.identify);
                TIMUserProfile profile = this.friendProfile = profiles.get(this.identify);
                // Both results are stored before the checks, and a missing entry throws
                // EmptyDataException, turning the load into an error.
                if (this.friend == null) {
                    throw new EmptyDataException("empty tim friend");
                }
                if (profile == null) {
                    throw new EmptyDataException("empty user profile");
                }
                return Boolean.TRUE;
            });
        }
        // The group list is checked first, so a user who is no longer a member is stopped before
        // the detail requests are made.
        return ImRepository.getGroupList().flatMap(groups -> {
            if (!groups.containsKey(this.identify)) {
                showErrorAndFinish("你已不在群里");
                throw new EmptyDataException("not in group");
            }
            List<String> list = Collections.singletonList(this.identify);
            // A new instance is created for each load, so the identity check below can match only
            // this fallback and never a real profile.
            TIMUserProfile emptyProfile = new TIMUserProfile();
            return ApiObservable.zip(ImRepository.getGroupDetails(list), ImRepository.getGroupSelfInfos(list),
                    ProfileRepository.getSelfProfile().onErrorReturnItem(emptyProfile), (groupDetails, selfInfos, profile) -> {
                this.groupDetailInfo = groupDetails.get(this.identify);
                TIMGroupSelfInfo info = this.groupSelfInfo = selfInfos.get(this.identify);
                this.selfProfile = profile;
                if (this.groupDetailInfo == null) {
                    throw new EmptyDataException("empty group info");
                }
                if (info == null) {
                    throw new EmptyDataException("empty self info in group");
                }
                // the placeholder profile means loading the own profile failed
                if (profile == emptyProfile) {
                    throw new EmptyDataException("empty self profile");
                }
                return Boolean.TRUE;
            });
        });
    }

    public final void setupChatUi() {
        // Needs init() to have run and the loaded fields to be set; on the group path friend is
        // null when passed to ChatUtils.getFriendInfo.
        this.quickAskRender.render();
        this.messageRender.setup(this.conversationConfig, this.locator, ChatUtils.getFriendInfo(this.friend));
        if (this.type == 1) {
            this.inputRender.setupInput(this.checkPermission.isChat(), this.userFunction, this.groupSelfInfo, this.selfProfile);
            this.asyncNoticeRender.onGroupDetailReady(this.groupDetailInfo, this.groupSelfInfo, this.selfProfile);
            this.chatBarRender.bindGroupInfo(this.groupDetailInfo);
            GroupUtils.saveGroup(this.groupDetailInfo);
        } else {
            this.chatBarRender.bindFriendInfo(this.friendProfile, this.friend, this.fromGroupIdentify, this.fromGroupName, this.isSetShutUpEnable, this.isShutUp, this.locator == null);
            this.inputRender.setUserFunction(this.checkPermission.isChat(), this.userFunction);
        }
        // Tells the server the conversation is open, with the same parameters later sent to
        // closeConversation; the result is not observed.
        ChatApiFactory.getApi().openConversation(buildConversationParams()).subscribe();
        ClickLogger.logEvent("chat.input");
        // chat.history is logged only for one-to-one chats, chat.input for every chat that
        // finishes loading.
        if (this.type == 2) {
            ClickLogger.logEvent("chat.history");
        }
    }

    public final void showErrorAndFinish(String error) {
        // Shows the toast, finishes, then logs the message against identify; login, load and
        // permission failures all end here.
        ToastUtils.showShort(error);
        finish();
        ImageErrorLogger.logChatError(this.identify, error);
    }

    @Override
    public void onUnreadCountChanged(int i) {
        this.chatBarRender.updateUnreadCount(i);
    }

    @Override
    public void sendEmoticon(Emoticon emoticon) {
        this.messageRender.sendEmoticon(emoticon);
    }

    @Override
    public void resetInput() {
        this.inputRender.reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public String getIdentify() {
        return this.identify;
    }

    @Override
    public void onFilesSelected(List<String> list) {
        this.messageRender.addFiles(list);
    }

    @Override
    public void removeAtMeMessage(Message message) {
        this.asyncNoticeRender.removeAtMeMessage(message);
    }

    @Override
    public void onImagesSelected(List<String> paths, boolean isOriginal) {
        this.messageRender.addImages(paths, isOriginal);
    }

    @Override
    public void callPhone() {
        CallPhoneUtils.confirmCallPhone(this, this.identify);
    }

    @Override
    public FbActivity getHostActivity() {
        return this;
    }

    @Override
    public void quoteMessage(Message message) {
        this.inputRender.quoteMessage(message);
    }

    @Override
    public void sendText(CharSequence charSequence) {
        this.messageRender.sendText(charSequence);
    }

    // Builds the renderers from the inflated layout, with ChatBarRender and AsyncNoticeRender
    // sharing the title bar view; it must run before setupChatUi, which uses every one of them.
    public void init() {
        View findViewById = findViewById(R.id.chat_title_bar);
        this.chatBarRender = new ChatBarRender(this, findViewById, this.fromConversationList);
        this.messageRender = new MessageRender(this, (RecyclerView) findViewById(R.id.chat_message_list));
        this.inputRender = new InputRender(this, findViewById(R.id.chat_input));
        this.asyncNoticeRender = new AsyncNoticeRender(this, findViewById);
        this.quickAskRender = new QuickAskPreSendRender(this);
    }

    @Override
    public void onBackPressed() {
        // messageRender is null until login succeeds and init() runs, so an early back press gets
        // the default handling; after that MessageRender may consume the press.
        MessageRender messageRender = this.messageRender;
        if (messageRender == null || !messageRender.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig params = super.createBroadcastConfig();
        // A recorded voice is delivered by broadcast and sent only when its identify extra equals
        // this chat's, so other chats ignore it; a missing time extra yields 0.
        params.register("im_broadcast_action_send_voice", intent -> {
            String stringExtra = intent.getStringExtra("im_broadcast_key_send_voice_identify");
            long longExtra = intent.getLongExtra("im_broadcast_key_send_voice_time", 0L);
            String voicePath = intent.getStringExtra("im_broadcast_key_send_voice_path");
            if (this.identify.equals(stringExtra)) {
                sendVoice(longExtra, voicePath);
            }
        });
        return params;
    }

    @Override
    public int getConversationType() {
        return this.type;
    }

    @Override
    public void sendVoice(long duration, String path) {
        this.messageRender.sendVoice(duration, path);
    }

    @Override
    public void insertText(String text, String infoJson) {
        this.inputRender.insertText(text, infoJson);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cancelling the progress dialog finishes the screen, letting the user leave while login
        // or loading is still pending.
        getDialogManager().showProgress(this, "", new BaseDialog.DialogListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });
        // init() and loadChatData() wait for IM login; a login error ends the screen with the
        // login_error text.
        ImLoginManager.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(int i, String str) {
                ChatActivity chatActivity = ChatActivity.this;
                chatActivity.showErrorAndFinish(chatActivity.getString(R.string.login_error));
            }

            @Override
            public void onSuccess() {
                ChatActivity.this.init();
                ChatActivity.this.loadChatData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of openConversation in setupChatUi; it is sent on every destroy and its
        // result is not observed.
        ChatApiFactory.getApi().closeConversation(buildConversationParams()).subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops audio playback and tells ImMessageDispatcher the user is no
        // longer in a chat; onResume sets the flag back.
        MediaPlayerHelper.getInstance().stop();
        ImMessageDispatcher.getInstance().setInChatPage(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImMessageDispatcher.getInstance().setInChatPage(true);
    }
}
