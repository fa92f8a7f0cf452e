/*
 * Drives the chat input bar: it switches between text, voice, emoticon and "more" panels, sends
 * text, keeps a per-conversation draft and locks the whole bar while the user is muted in a group.
 * setMode is the single place where panels change; it hides the panel of the current inputMode
 * before showing the new one, so exactly one mode's views are active at a time. setupInput must be
 * called once the sub-renders exist; it wires the buttons, restores the draft, registers for
 * lifecycle events and, when group self info is given, listens for group tips. Mute state flows
 * from TIMGroupSelfInfo through updateSilenceState into applyShutUp, which may start a countdown
 * that unmutes the bar when it finishes.
 */
package com.vallenix.android.im.chat.input;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.input.emoticon.EmoticonRender;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatHost;
import unnamed.CollectionUtils;
import unnamed.DraftManager;
import unnamed.DurationFormatter;
import unnamed.EventLogger;
import unnamed.GroupInfoHelper;
import unnamed.GroupTipsListener;
import unnamed.GroupTipsNotifier;
import unnamed.LifecycleObserver;
import unnamed.MemberUtils;
import unnamed.MorePanelRender;
import unnamed.PermissionRequester;
import unnamed.RecordPermissionCallback;
import unnamed.StringUtils;
import unnamed.TextInputRender;
import unnamed.ViewStateUtils;
import unnamed.VoiceInputRender;

public class InputRender implements GroupTipsListener, LifecycleObserver {
    private final ChatHost host;

    // input panel, edit
    @BindView(R.id.voice)
    public ImageView btnVoice;
    @BindView(R.id.emoticon)
    public ImageView btnEmoticon;
    @BindView(R.id.more)
    public ImageView btnMore;
    @BindView(R.id.send)
    public TextView btnSend;

    // edit panel
    @BindView(R.id.edit_panel)
    public FrameLayout editPanel;

    // voice panel
    @BindView(R.id.voice_panel)
    public TextView voicePanel;

    // more
    @BindView(R.id.more_panel)
    public RecyclerView morePanel;

    // emoticon
    @BindView(R.id.emoticon_panel)
    public View emoticonPanel;

    /**
     * Starts at NONE, so no panel is considered open until the first setMode call.
     */
    private InputMode inputMode = InputMode.NONE;

    private final TextInputRender textInput;
    private final VoiceInputRender voiceInput;
    private final MorePanelRender morePanelRender;
    private final EmoticonRender emoticonRender;
    private final PromptInputRender promptRender;
    private final View rootView;

    /**
     * Conversation for this app and group, used only as the key for saving and restoring the
     * draft.
     */
    private final TIMConversation conversation;

    /**
     * Non-null only while a timed mute countdown is running; cleared when the mute ends or the
     * screen is destroyed.
     */
    private CountDownTimer shutUpTimer;

    @BindView(R.id.shut_up_label)
    public TextView shutUpLabelView;

    public InputRender(ChatHost host, View rootView) {
        this.host = host;
        this.rootView = rootView;

        // Fills the @BindView fields from rootView; each sub-render below is instead handed its
        // own child view, found directly by id.
        ButterKnife.bind(this, rootView);
        textInput = new TextInputRender(host, rootView.findViewById(R.id.edit));
        voiceInput = new VoiceInputRender(host, rootView.findViewById(R.id.voice_panel));
        morePanelRender = new MorePanelRender(host, rootView.findViewById(R.id.more_panel));
        emoticonRender = new EmoticonRender(host, rootView.findViewById(R.id.emoticon_panel));
        promptRender = new PromptInputRender(host, rootView.findViewById(R.id.prompt_panel));
        conversation = DraftManager.getConversation(host.getAppId(), host.getGroupId());
    }

    /**
     * Applies a mute state: leftSeconds of 0 means not muted, a positive value starts a countdown
     * of that many seconds, and a negative value (setupInput passes -1) mutes with no end.
     */
    private void applyShutUp(String tips, long leftSeconds) {
        if (StringUtils.isNotEmpty(tips)) {
            ToastUtils.showShort(tips);
        }

        boolean shutUp = leftSeconds != 0;
        if (shutUp) {
            // Clearing and hiding the text input first means a muted user keeps no half-typed text
            // and no open keyboard.
            textInput.clear();
            textInput.hide();
        }

        // Enables or disables every view under rootView in one pass, so buttons and panels follow
        // the mute state together.
        ViewStateUtils.setEnabledRecursive(rootView, !shutUp);
        shutUpLabelView.setVisibility(shutUp ? View.VISIBLE : View.GONE);
        shutUpLabelView.setText(tips);

        // For example, leftSeconds 102 starts a 102000 ms timer, while 0 or -1 fall through to
        // cancelling any timer that is still running.
        if (leftSeconds > 0) {
            startShutUpCountdown(leftSeconds);
        } else if (shutUpTimer != null) {
            shutUpTimer.cancel();
            shutUpTimer = null;
        }
    }

    // 开启禁言情况下的UI效果
    private void startShutUpCountdown(long seconds) {
        // Cancels any earlier timer so only one countdown updates the label at a time.
        if (shutUpTimer != null) {
            shutUpTimer.cancel();
        }

        // Ticks once every 60 seconds, so the remaining time in the label is refreshed about once
        // a minute.
        shutUpTimer = new CountDownTimer(seconds * 1000, 60 * 1000L) {
            @Override
            public void onTick(long ms) {
                shutUpLabelView.setText(String.format("禁言中，约%s后解禁", DurationFormatter.format(ms)));
            }

            @Override
            public void onFinish() {
                // Passing 0 re-enables the bar, hides the label and drops this timer through the
                // else branch in applyShutUp.
                applyShutUp("你被解除禁言", 0);
            }
        }.start();
    }

    public void reset() {
        // If the mode is already NONE this returns at once, because setMode ignores a repeated
        // mode.
        setMode(InputMode.NONE);
    }

    /**
     * 注册点击事件
     */
    private void bindClickListeners() {
        btnEmoticon.setOnClickListener((v) -> {
            // Tapping the emoticon button while its panel is open returns to text input rather
            // than closing everything.
            setMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnMore.setOnClickListener((v) -> {
            // The "more" button instead toggles between the "more" panel and no panel at all.
            setMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnSend.setOnClickListener((v) -> {
            // The text is read before it is cleared; reversing these two calls would send empty
            // text.
            host.sendText(textInput.getText());
            textInput.clear();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnVoice.setOnClickListener((v) -> {
            // Leaving voice mode needs no permission, so it switches straight back to text.
            if (inputMode == InputMode.VOICE) {
                setMode(InputMode.TEXT);
            } else {
                // The mode is not changed here; the request is given a callback bound to this
                // render, and voice mode is only entered through onRecordPermissionResult.
                PermissionRequester.with(host.getActivity())
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new RecordPermissionCallback(this));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Enters voice mode only on a granted result; a denial leaves the current mode as it is and
     * shows a toast.
     */
    public void onRecordPermissionResult(boolean isGranted) {
        if (isGranted) {
            setMode(InputMode.VOICE);
        } else {
            ToastUtils.showShort("请允许录音权限申请");
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // On stop the current text is saved as the conversation draft, and setupInput restores it
        // on the next open.
        if (event == Lifecycle.Event.ON_STOP) {
            DraftManager.saveDraft(conversation, textInput.getText());
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters from group tips and stops the countdown so neither one keeps using this
            // render after the activity is gone.
            GroupTipsNotifier.getInstance().removeListener(this);
            if (shutUpTimer != null) {
                shutUpTimer.cancel();
                shutUpTimer = null;
            }
        }
    }

    // 处理TIM群tips消息，主要是群成员修改自身信息的相关提示，如禁言提示
    @Override
    public void onMemberJoin(TIMGroupTipsElem e) {
        GroupTipsListener.super.onMemberJoin(e);
    }

    @Override
    public void onMemberInfoChanged(TIMGroupTipsElem e) {
        // Only group tips of the member-info-changed kind are handled; every other tip is ignored.
        if (e.getType() != TIMElemType.GroupTips) {
            return;
        }
        if (e.getTipsType() != TIMGroupTipsType.ModifyMemberInfo) {
            return;
        }

        // 是自己的信息变动，有可能是禁言状态变动
        if (!CollectionUtils.isEmpty(e.getUserList())
                && e.getUserList().contains(UserInfoManager.getInstance().getUserId())) {
            GroupInfoHelper.getSelfInfo(host.getGroupId()).subscribe(new BaseObserver<TIMGroupSelfInfo>(host.getActivity()) {
                @Override
                public void onSuccess(@NonNull TIMGroupSelfInfo result) {
                    updateSilenceState(result);
                }
            });
        }
    }

    @Override
    public void onMemberQuit(TIMGroupTipsElem e) {
        GroupTipsListener.super.onMemberQuit(e);
    }

    @Override
    public void onGroupInfoChanged(TIMGroupTipsElem e) {
        GroupTipsListener.super.onGroupInfoChanged(e);
    }

    /**
     * 隐藏已经显示的键盘，面板
     */
    private void hideCurrentPanel() {
        // No case handles NONE, so nothing needs hiding when no panel is open.
        switch (inputMode) {
            case VOICE:
                voicePanel.setVisibility(View.GONE);

                // Leaving voice mode brings the edit panel back and turns the voice button back
                // into its voice icon, undoing what setMode did on entry.
                editPanel.setVisibility(View.VISIBLE);
                btnVoice.setImageResource(R.drawable.im_input_voice);
                break;
            case TEXT:
                textInput.hide();
                break;
            case EMOTICON:
                btnEmoticon.setImageResource(R.drawable.im_input_emoticon);
                emoticonPanel.setVisibility(View.GONE);
                break;
            case MORE:
                morePanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 插入文本
     *
     * @param text     待插入的文本
     * @param infoJson 待插入文本的附加属性
     */
    public void insertText(String text, String infoJson) {
        textInput.insertText(text, infoJson, true);
    }

    /**
     * 改变输入框相关按钮的显示内容
     *
     * @param editable 输入框内容
     */
    private void updateButtons(Editable editable) {
        // A non-empty input shows Send in place of More; an empty one shows More and hides Send.
        boolean isInput = editable.length() > 0;
        btnSend.setVisibility(isInput ? View.VISIBLE : View.GONE);
        btnMore.setVisibility(isInput ? View.GONE : View.VISIBLE);
    }

    private void insertEmoticon(int code, Bitmap bitmapStatic) {
        // A null bitmap is dropped before the event is logged, so only emoticons that are really
        // inserted are counted.
        if (bitmapStatic == null) {
            return;
        }

        EventLogger.logEvent("face.normal");
        textInput.insertEmoticon(code, bitmapStatic);
    }

    public void quoteMessage(Message message) {
        // Only text messages that carry their TIM message can be quoted; any other message is
        // ignored.
        if (message instanceof TextMessage && message.getTimMessage() != null) {
            List<TIMElem> quoteElemList = new ArrayList<>();
            // Copies every element of the TIM message in order so the quote keeps its full
            // content.
            for (int i = 0; i < message.getTimMessage().getElementCount(); i++) {
                quoteElemList.add(message.getTimMessage().getElement(i));
            }

            SpannableStringBuilder spannableString = InputSpannableUtils.buildSpannableText(quoteElemList, false, true, 1.3f);
            // Replaces whatever was already in the input box rather than appending to it.
            textInput.setText(spannableString);
        }
    }

    public void setUserFunction(boolean canSendMessage, UserFunction function) {
        // Same as setupInput with no group self info or profile, so the member-aware "more" panel
        // and the mute handling are both skipped.
        setupInput(canSendMessage, function, null, null);
    }

    public void setupInput(boolean canSendMessage, UserFunction function, TIMGroupSelfInfo info, TIMUserProfile profile) {
        // Without send permission the bar is locked with no end date, and nothing below runs: no
        // click handlers, no draft, no lifecycle observer.
        if (!canSendMessage) {
            applyShutUp("无权限", -1);
            return;
        }

        bindClickListeners();

        // Touching the text field switches to TEXT mode, and each change to the text updates the
        // Send and More buttons.
        textInput.setListeners((v) -> setMode(InputMode.TEXT), this::updateButtons);
        voiceInput.init();

        emoticonRender.bind(this::insertEmoticon);
        promptRender.loadPrompt();

        CharSequence draft = DraftManager.getDraft(conversation);
        if (!TextUtils.isEmpty(draft)) {
            textInput.setText(draft);
        }

        // Registering here lets onStateChanged save the draft on stop and clean up on destroy.
        host.getActivity().getLifecycle().addObserver(this);

        // Group self info switches on the member-aware "more" panel, the first mute check and live
        // updates through group tips.
        if (info != null) {
            morePanelRender.bindWithMember(function, MemberUtils.buildMember(info, profile), MemberUtils.getRole(info));
            updateSilenceState(info);
            GroupTipsNotifier.getInstance().addListener(this);
        } else {
            morePanelRender.bind(function);
        }
    }

    private void updateSilenceState(TIMGroupSelfInfo info) {
        if (info == null) {
            return;
        }

        // Current time in seconds, in the same unit as getSilenceSeconds, which is read here as
        // the time the mute ends.
        long now = System.currentTimeMillis() / 1000;
        // Zero, or an end time that has already passed, means the user is not muted.
        if (info.getSilenceSeconds() != 0 && info.getSilenceSeconds() > now) {
            // Adds 2 seconds to the remaining time; for example, an end 100 seconds from now gives
            // 102.
            long leftSeconds = info.getSilenceSeconds() - now + 2;
            applyShutUp(String.format("你被禁言%s", DurationFormatter.format(leftSeconds * 1000)), leftSeconds);
        } else {
            applyShutUp("", 0);
        }
    }

    // modify input mode
    private void setMode(InputMode mode) {
        // A repeated mode is ignored, so its panel is never hidden and shown again and no event is
        // logged twice.
        if (mode == inputMode) {
            return;
        }

        // The old panel has to be hidden while inputMode still holds the old mode, because
        // hideCurrentPanel switches on it.
        hideCurrentPanel();
        inputMode = mode;

        switch (inputMode) {
            case VOICE:
                EventLogger.logEvent("chat.voice");

                voicePanel.setVisibility(View.VISIBLE);

                editPanel.setVisibility(View.GONE);
                btnVoice.setImageResource(R.drawable.im_input_keyboard);
                break;
            case TEXT:
                EventLogger.logEvent("chat.word");
                textInput.show();
                break;
            case EMOTICON:
                EventLogger.logEvent("chat.face");

                btnEmoticon.setImageResource(R.drawable.im_input_keyboard);
                emoticonPanel.setVisibility(View.VISIBLE);
                break;
            case MORE:
                EventLogger.logEvent("chat.other");
                morePanel.setVisibility(View.VISIBLE);
                break;
            // NONE only needs the old panel hidden, which is already done above.
            default:
                break;
        }
    }

    // 用户所处的面板状态 文本输入， 语音输入， 表情输入， 更多面板
    public enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        MORE,

        NONE
    }
}
