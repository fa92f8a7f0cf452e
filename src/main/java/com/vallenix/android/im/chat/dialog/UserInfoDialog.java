/*
 * Shows a popup card for one user: it fetches the user's relation data from the app's API, fills
 * in the name, nickname, remark and avatar, and sets up two entries, one for a moment page and one
 * for a private chat. onCreate inflates and binds the views, then calls loadRelationInfo, whose
 * success path calls bindRelationInfo to decide each entry's state. When a group id is present,
 * the chat decision waits for loadGroupInfo, which chains three IM SDK calls (group detail, own
 * membership, target membership) and ends in applyGroupPermissions. Editing the remark swaps the
 * name row for a text field; updateRemark sends the new value, rebinds the header and broadcasts
 * it locally. Failing to load user or group data shows a toast and dismisses the dialog.
 */
package com.vallenix.android.im.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.IMApis;
import com.vallenix.android.im.data.RelationUserInfo;
import com.vallenix.android.im.ui.RoundTextView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.joooonho.SelectableRoundedImageView;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import unnamed.BaseDialog;
import unnamed.SimpleObserver;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ImageLoader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MaxLengthInputFilter;
import unnamed.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import unnamed.AndroidSchedulers;
import unnamed.Schedulers;
import com.vallenix.android.im.R;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

public class UserInfoDialog extends BaseDialog {

    @BindView(R.id.main_container)
    ViewGroup mainContainer;

    @BindView(R.id.content_container)
    ViewGroup       contentContainer;
    @BindView(R.id.avatar)
    SelectableRoundedImageView avatarView;
    @BindView(R.id.text_avatar)
    RoundTextView   textAvatarView;
    @BindView(R.id.name)
    TextView        nameView;
    @BindView(R.id.nick_name)
    TextView        nickNameView;
    @BindView(R.id.edit_remark)
    ImageView       editRemarkView;
    @BindView(R.id.remark_edit)
    EditText        remarkEditText;
    @BindView(R.id.remark_edit_clear)
    ImageView       remarkEditClearView;

    /**
     * Holds the last relation response from loadRelationInfo and is null until that succeeds;
     * updateRemark writes the new remark back into it so later rebinds use it.
     */
    private RelationUserInfo relationInfo;

    private String  userId;
    private String  groupId; // 可以为空
    private boolean forbidChat;
    private boolean forwardable = true;

    /**
     * These role flags are filled in by applyGroupPermissions and read by onChatEntryClick when it
     * builds the group route params; they stay false if the group chain fails or never runs.
     */
    private boolean isSelfAdmin   = false;
    private boolean isMemberAdmin = false;
    private boolean isMemberShutUp = false;
    /**
     * Decoded from the group's custom GroupName bytes; it is null until applyGroupPermissions
     * reaches that step.
     */
    private String groupName; // TIM 群名

    public UserInfoDialog(Context context, DialogManager dialogManager, String userId, String groupId, boolean forbidChat) {
        super(context, dialogManager, null);

        this.userId = userId;
        this.groupId = groupId;
        this.forbidChat = forbidChat;
    }

    /** Whether the chat that opened this dialog lets its messages be forwarded. */
    public void setForwardable(boolean forwardable) {
        this.forwardable = forwardable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.im_user_info_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        mainContainer.setOnClickListener(this::onMainContainerClick);
        // A clickable view consumes its own touches, so when the content area sits inside
        // mainContainer, taps on it do not reach the dismiss listener above.
        contentContainer.setClickable(true);

        // Started last, so the bound views already exist when the main-thread callback fills them.
        loadRelationInfo();
    }

    private void onMainContainerClick(View view) {
        dismiss();
    }

    private void bindRelationInfo(final RelationUserInfo info) {
        String remark = info.getToUserRemark();
        String userName = info.getToUserNickName();
        String avatarUrl = info.getToUserAvatarUrl();
        // Falls back to the raw user id, so the title and the text avatar still have text when the
        // nickname is empty.
        if(StringUtils2.isEmpty(userName)) {
            userName = userId;
        }

        bindName(remark, userName);

        editRemarkView.setVisibility(info.isCanUpdateRemark() ? View.VISIBLE : View.GONE);
        remarkEditText.setText(remark);
        // The listener captures this info object, and onEditRemarkClick reads its remark when
        // entering edit mode.
        editRemarkView.setOnClickListener(view -> onEditRemarkClick(info, view));
        remarkEditText.setOnEditorActionListener(this::onRemarkEditorAction);
        // The same value 20 is formatted into the message handed to the length filter.
        int maxLength = 20;
        remarkEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(maxLength, String.format("最多输入%s字", maxLength))});
        remarkEditClearView.setOnClickListener(this::onRemarkClearClick);
        // The text avatar prefers the remark over the name, which matches the title that bindName
        // picks.
        bindAvatar(avatarUrl, StringUtils2.isEmpty(remark) ? userName : remark);

        // Only all-digit ids get a working moment entry; other ids get a disabled one whose tap
        // shows the reason.
        if (isNumericUserId()) { // 用户
            setMomentEntry(true, "");
        } else {
            setMomentEntry(false, "无法进入该用户个人动态");
        }
        // Order matters: chatting with oneself is refused first, then forbidChat (with an empty
        // reason, so taps show nothing), and only after that is group permission consulted; until
        // loadGroupInfo finishes, the chat entry keeps its layout state.
        if (isNumericUserId()) { // 用户
            if(android.text.TextUtils.equals(TIMManager.getInstance().getLoginUser(), userId)) {
                setChatEntry(false, "不可以和自己聊天");
            }
            else if(forbidChat) {
                setChatEntry(false, "");
            }
            else if(hasGroupId()) { // 含有群身份，需要获取群信息
                loadGroupInfo();
            }
            else {
                setChatEntry(true, "");
            }
        } else {
            setChatEntry(false, "无法与该用户私聊");
        }
    }

    /**
     * Switches the header into edit mode; when the stored remark is empty, the field keeps
     * whatever text it already has.
     */
    private void onEditRemarkClick(RelationUserInfo info, View view) {
        nameView.setVisibility(View.GONE);
        editRemarkView.setVisibility(View.GONE);
        remarkEditText.setVisibility(View.VISIBLE);
        remarkEditClearView.setVisibility(View.VISIBLE);

        if (!StringUtils2.isEmpty(info.getToUserRemark())) {
            remarkEditText.setText(info.getToUserRemark());
        }
    }

    /**
     * Returning true consumes the action so the IME does nothing more with it; any other action
     * falls through with false.
     */
    private boolean onRemarkEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME actions may deliver a null event; only a non-null one is checked for Enter.
        if (actionId == EditorInfo.IME_ACTION_DONE
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) { // 点键盘完成，或者Enter键，更新
            String inputRemark = remarkEditText.getText().toString();
            updateRemark(inputRemark);
            return true;
        }
        return false;
    }

    /**
     * Only clears the field and hides the keyboard; nothing is sent, and edit mode stays until a
     * later done or Enter calls updateRemark.
     */
    private void onRemarkClearClick(View view) {
        remarkEditText.setText("");
        remarkEditText.clearFocus();
        KeyboardUtils.hideSoftInput(remarkEditText);
    }

    /**
     * With a remark, the title shows the remark and a second line shows the nickname or user id;
     * without one, the title shows the nickname or user id and the second line is hidden. For
     * example, remark "Boss" with an empty name gives the title "Boss" and a nickname line holding
     * the user id.
     */
    private void bindName(String remark, String name) {
        if (!StringUtils2.isEmpty(remark)) {
            nameView.setText(remark);
            nickNameView.setVisibility(View.VISIBLE);
            nickNameView.setText(String.format("昵称：%s", StringUtils2.isEmpty(name) ? userId : name));
        } else {
            nameView.setText(StringUtils2.isEmpty(name) ? userId : name);
            nickNameView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty URL selects the text avatar built from name; otherwise the image view loads the
     * URL. Exactly one of the two is visible afterwards.
     */
    private void bindAvatar(String avatarUrl, String name) {
        if (StringUtils2.isEmpty(avatarUrl)) {
            textAvatarView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            textAvatarView.setAvatarText(name);
        } else {
            textAvatarView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            loadAvatar(avatarView, avatarUrl);
        }
    }

    private boolean isNumericUserId() {
        if(StringUtils2.isEmpty(userId)) {
            return false;
        }
        // matches() requires the whole id to fit "[0-9]*", so "10086" passes and "10a" fails; the
        // empty id is rejected above because this pattern would accept it.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(userId).matches();
    }

    private boolean hasGroupId() {
        // Counts only a non-empty id that parses as an int of zero or more, so "123" qualifies.
        return !StringUtils2.isEmpty(groupId) && Integer.parseInt(groupId) >= 0;
    }

    /**
     * Looks the views up on each call and replaces the container's listener, so a later call fully
     * overrides an earlier one.
     */
    private void setMomentEntry(boolean enable, String disabledReason) {
        ViewGroup container = (ViewGroup)findViewById(R.id.entry_moment_container);
        final ImageView icon = (ImageView)findViewById(R.id.entry_moment_icon);
        final TextView text = (TextView)findViewById(R.id.entry_moment_text);
        if(enable) {
            icon.setImageResource(R.drawable.im_user_info_moment);
            text.setTextColor(Color.parseColor("#3C464F"));
            container.setOnClickListener(this::onMomentEntryClick);
        }
        else {
            icon.setImageResource(R.drawable.im_user_info_moment_disabled);
            text.setTextColor(Color.parseColor("#B1B5B9"));
            container.setOnClickListener(view -> onMomentDisabledClick(disabledReason, view));
        }
    }

    /**
     * Opens the moment home route with the user id as its last path segment.
     */
    private void onMomentEntryClick(View view) {
        RouteRequest request = new RouteRequest.Builder()
                .path(String.format("/moment/home/%s", userId))
                .build();
        Router.getInstance().open(getContext(), request);
    }

    /**
     * An empty reason gives a silent tap, as in the forbidChat case.
     */
    private static void onMomentDisabledClick(String disabledReason, View view) {
        if (!StringUtils2.isEmpty(disabledReason)) {
            ToastUtils.show(disabledReason);
        }
    }

    /**
     * Same scheme as setMomentEntry; applyGroupPermissions calls it again after the async group
     * check, replacing the state set earlier.
     */
    private void setChatEntry(boolean enable, String disabledReason) {
        ViewGroup container = (ViewGroup)findViewById(R.id.entry_chat_container);
        final ImageView icon = (ImageView)findViewById(R.id.entry_chat_icon);
        final TextView text = (TextView)findViewById(R.id.entry_chat_text);
        if(enable) {
            icon.setImageResource(R.drawable.im_user_info_chat);
            text.setTextColor(Color.parseColor("#3C464F"));
            container.setOnClickListener(this::onChatEntryClick);
        }
        else {
            icon.setImageResource(R.drawable.im_user_info_chat_disabled);
            text.setTextColor(Color.parseColor("#B1B5B9"));
            container.setOnClickListener(view -> onChatDisabledClick(disabledReason, view));
        }
    }

    /**
     * Always opens the private chat route with type 2; the group fields are added only when
     * hasGroupId holds.
     */
    private void onChatEntryClick(View view) {
        RouteRequest.RouteBuilder requestBuilder = new RouteRequest.Builder()
                .path(String.format("/im/chat/%s", userId))
                .param("type", 2);

        if(hasGroupId()) {
            requestBuilder.param("fromGroupIdentify", groupId);
            // groupName is still null here if the group chain never reached applyGroupPermissions.
            requestBuilder.param("fromGroupName", groupName);
            requestBuilder.param("isSetShutUpEnable",
                    isSelfAdmin && !isMemberAdmin); // 管理员能禁言普通人
            requestBuilder.param("isShutUp", isMemberShutUp);
        }

        RouteRequest request = requestBuilder.build();
        Router.getInstance().open(getContext(), request);
    }

    private static void onChatDisabledClick(String disabledReason, View view) {
        if (!StringUtils2.isEmpty(disabledReason)) {
            ToastUtils.show(disabledReason);
        }
    }

    /**
     * Sends the remark, which may be empty, to the server; the request runs on io and its results
     * are handled on the main thread.
     */
    private void updateRemark(final String remark) {
        IMApis.getApi()
                .updateRemark(userId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseRsp<Boolean>>() {

                    @Override
                    public void onNext(BaseRsp<Boolean> baseRsp) {
                        handleUpdateRemarkResult(baseRsp);
                    }

                    public void handleUpdateRemarkResult(BaseRsp<Boolean> baseRsp) {
                        super.onNext(baseRsp);

                        // The cached relationInfo is patched before the rebind, so name and avatar
                        // follow the same order as bindRelationInfo: remark first, then nickname,
                        // then user id.
                        if (baseRsp.isSuccess()) {
                            relationInfo.setToUserRemark(remark);
                            bindName(remark, relationInfo.getToUserNickName());
                            bindAvatar(relationInfo.getToUserAvatarUrl(), StringUtils2.isEmpty(remark) ?
                                    (StringUtils2.isEmpty(relationInfo.getToUserNickName()) ? userId : relationInfo.getToUserNickName()) : remark);
                            // Listeners for the local UPDATE_REMARK action read the new text from
                            // the "remark" extra.
                            Intent intent = new Intent();
                            intent.setAction("UPDATE_REMARK");
                            intent.putExtra("remark", remark);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                            ToastUtils.show("修改成功");
                        } else {
                            ToastUtils.show(StringUtils2.isEmpty(baseRsp.getMsg()) ? "修改失败" : baseRsp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        ToastUtils.show("修改失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // RxJava calls onComplete only after a normal finish, so this return to
                        // display mode does not run when onError fires.
                        nameView.setVisibility(View.VISIBLE);
                        editRemarkView.setVisibility(View.VISIBLE);
                        remarkEditText.setVisibility(View.GONE);
                        remarkEditClearView.setVisibility(View.GONE);

                        KeyboardUtils.hideSoftInput(editRemarkView);
                    }
                });
    }

    /**
     * Both a non-success response and a transport error end in a toast and dismissal; the
     * response's own message is used when present.
     */
    private void loadRelationInfo() {
        IMApis.getApi()
                .getRelationUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseRsp<RelationUserInfo>>() {

                    @Override
                    public void onNext(BaseRsp<RelationUserInfo> baseRsp) {
                        handleRelationInfoResult(baseRsp);
                    }

                    public void handleRelationInfoResult(BaseRsp<RelationUserInfo> baseRsp) {
                        super.onNext(baseRsp);

                        if (baseRsp.isSuccess()) {
                            // Stored in the field before binding, because updateRemark later
                            // patches this same object.
                            relationInfo = baseRsp.getData();
                            bindRelationInfo(relationInfo);
                        } else {
                            ToastUtils.show(StringUtils2.isEmpty(baseRsp.getMsg()) ? "获取用户信息失败" : baseRsp.getMsg());
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        ToastUtils.show("获取用户信息失败");
                        dismiss();
                    }
                });
    }

    // region async get tim info
    private void requestSelfInfo(String groupId, ObservableEmitter<TIMGroupSelfInfo> emitter) throws Exception {
        // 通过群 ID 获取身份
        TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {

            @Override
            public void onError(int errorCode, String errorDesc) {
                // Errors are forwarded with a null throwable. The subscriber in loadGroupInfo shows
                // an error and dismisses the dialog.
                emitter.onError(null);
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                handleSelfInfoResult(timGroupSelfInfo);
            }

            public void handleSelfInfoResult(TIMGroupSelfInfo timGroupSelfInfo) {
                emitter.onNext(timGroupSelfInfo);
                emitter.onComplete();
            }
        });
    }

    private Observable<TIMGroupSelfInfo> fetchSelfInfo(String groupId) {
        // The SDK request starts only when the chain subscribes, which the flatMap in
        // loadGroupInfo does after the group detail arrives.
        return Observable.create(timGroupSelfInfoObservableEmitter -> requestSelfInfo(groupId, timGroupSelfInfoObservableEmitter));
    }

    private Observable<TIMGroupMemberInfo> fetchMemberInfo(final String userId) {
        return Observable.create(timMemberInfoEmitter -> requestMemberInfo(userId, timMemberInfoEmitter));
    }

    private void requestMemberInfo(final String userId, ObservableEmitter<TIMGroupMemberInfo> timMemberInfoEmitter) throws Exception {
        // Asks for one member, the dialog's user, in the group named by the groupId field rather
        // than a parameter.
        List<String> users = new ArrayList<>();
        users.add(userId);
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {

            @Override
            public void onError(int errorCode, String errorDesc) {
                // On SDK error the emitter receives null as a value instead of an error, and no
                // onComplete follows.
                timMemberInfoEmitter.onNext(null);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                handleMemberInfoResult(timGroupMemberInfos);
            }

            public void handleMemberInfoResult(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // Takes the first entry because only one user was requested; an empty list yields
                // null.
                timMemberInfoEmitter.onNext(CollectionUtils.isEmpty(timGroupMemberInfos) ? null : timGroupMemberInfos.get(0));
                timMemberInfoEmitter.onComplete();
            }
        });
    }

    private Observable<TIMGroupDetailInfoResult> fetchGroupDetail(String groupId) {
        return Observable.create(groupDetailEm -> requestGroupDetail(groupId, groupDetailEm));
    }

    private void requestGroupDetail(String groupId, ObservableEmitter<TIMGroupDetailInfoResult> groupDetailEm) throws Exception {
        // Requests a one-element list of group ids and emits the first result.
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(groupId), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {

            @Override
            public void onError(int errorCode, String errorDesc) {
                groupDetailEm.onError(null);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                handleGroupDetailResult(timGroupDetailInfoResults);
            }

            public void handleGroupDetailResult(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                groupDetailEm.onNext(timGroupDetailInfoResults.get(0));
                groupDetailEm.onComplete();
            }
        });
    }

    private void loadAvatar(ImageView imageView, String iconUrl) {
        // The Glide RequestOptions turn off the animation and show the default avatar drawable
        // until the image loads.
        ImageLoader.with(imageView.getContext())
                .load(iconUrl)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.user_avatar_default))
                .into(imageView);
    }
    // endregion

    // region get group detail and the privilege of self
    private ObservableSource<TIMGroupSelfInfo> chainSelfInfo(final AtomicReference timGroupDetailInfoResultRef, TIMGroupDetailInfoResult timGroupDetailInfoResult) throws Exception {
        // Stores the group detail in the shared reference, because the next flatMap stage passes
        // on only the self info, and then starts the self-info request.
        timGroupDetailInfoResultRef.set(timGroupDetailInfoResult);
        return fetchSelfInfo(groupId);
    }

    private ObservableSource<TIMGroupMemberInfo> chainMemberInfo(final AtomicReference selfInfoRef, TIMGroupSelfInfo timGroupSelfInfo) throws Exception {
        // Same pattern: keeps the self info for the final subscriber and starts the lookup of the
        // target member.
        selfInfoRef.set(timGroupSelfInfo);
        return fetchMemberInfo(userId);
    }

    private void applyGroupPermissions(TIMGroupDetailInfo timGroupDetailInfo, TIMGroupSelfInfo timGroupSelfInfo, TIMGroupMemberInfo timGroupMemberInfo) {
        // Without the custom map there is no group name or privilege to read, so the dialog shows
        // an error and closes.
        if(timGroupDetailInfo.getCustom() == null) {
            showErrorAndDismiss("群信息异常");
            return;
        }

        // new String(byte[]) decodes with the platform default charset.
        byte groupNameByte[] = timGroupDetailInfo.getCustom().get("GroupName");
        groupName = new String(groupNameByte);

        // A self role of 300 or 400 sets isSelfAdmin, and the early return below then enables chat
        // before UserPrivilege is read.
        if(timGroupSelfInfo.getRole() == 300
                || timGroupSelfInfo.getRole() == 400) {
            isSelfAdmin = true;
        }
        if(timGroupMemberInfo.getRole() == 300
                || timGroupMemberInfo.getRole() == 400) {
            isMemberAdmin = true;
        }
        // Zero means not silenced; any other value is compared with the current epoch second, so
        // now + 100 gives true and now − 100 gives false.
        isMemberShutUp = (timGroupMemberInfo.getSilenceSeconds() == 0) ? false
                : timGroupMemberInfo.getSilenceSeconds() > Calendar.getInstance().getTimeInMillis() / 1000;

        // 身份为群主或管理员，可以任意私聊
        if(isSelfAdmin) {
            setChatEntry(true, "");
            return;
        }

        byte[] privilegeByte = timGroupDetailInfo.getCustom().get("UserPrivilege");
        int  privilege = Integer.parseInt(new String(privilegeByte));
        // Values other than 1, 2 or 3 leave the chat entry as it was.
        switch (privilege) {
            case 1: // 普通用户私聊仅能发给管理员
                // Enables chat only when the target passed the same 300/400 role test above.
                setChatEntry(isMemberAdmin, "普通用户仅能与管理员私聊");
                break;
            case 2:  // 任何用户均不可私聊
                setChatEntry(false, "此群内禁止私聊");
                break;
            case 3:  // 任何人可以私聊
                setChatEntry(true, "");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast only for a non-empty message; dismiss runs either way.
     */
    private void showErrorAndDismiss(String message) {
        if(!StringUtils2.isEmpty(message)) {
            ToastUtils.show(message);
        }
        dismiss();
    }

    /**
     * The chain runs group detail, then own membership, then target membership; each flatMap
     * starts the next SDK call only after the previous one emits, and the two AtomicReferences
     * carry the earlier results to the final onNext, which receives only the member.
     */
    private void loadGroupInfo() {
        final AtomicReference<TIMGroupDetailInfo> timGroupDetailInfoResultRef = new AtomicReference<>();
        final AtomicReference<TIMGroupSelfInfo> timSelfInfoRef = new AtomicReference<>();
        fetchGroupDetail(groupId)
                .flatMap(timGroupDetailInfoResult -> chainSelfInfo(timGroupDetailInfoResultRef, timGroupDetailInfoResult))
                .flatMap(selfInfo -> chainMemberInfo(timSelfInfoRef, selfInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TIMGroupMemberInfo>() {

                    @Override
                    public void onNext(TIMGroupMemberInfo timGroupMemberInfo) {
                        handleGroupPermissionsResult(timGroupMemberInfo);
                    }

                    public void handleGroupPermissionsResult(TIMGroupMemberInfo timGroupMemberInfo) {
                        super.onNext(timGroupMemberInfo);
                        // If the detail, the self info or the member is missing, an error toast
                        // and dismissal replace the permission step.
                        if(timGroupDetailInfoResultRef.get() == null
                                || timSelfInfoRef.get() == null
                                || timGroupMemberInfo == null) {
                            showErrorAndDismiss("获取群信息失败");
                            return;
                        }

                        applyGroupPermissions(timGroupDetailInfoResultRef.get(), timSelfInfoRef.get(), timGroupMemberInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the three-step chain ends here, including the SDK errors
                        // that requestSelfInfo and requestGroupDetail forward.
                        super.onError(e);
                        showErrorAndDismiss("获取群信息失败");
                    }
                });
    }
    // endregion
}
