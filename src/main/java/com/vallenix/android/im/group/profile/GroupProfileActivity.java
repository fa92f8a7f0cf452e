/*
 * Shows and edits one IM group's settings page, for the group id taken from the route path.
 * onCreate signs in to the IM SDK first, then loadGroup fetches the user's own member info and the
 * group detail and passes them to applyGroupDetail. applyGroupDetail reads the role and content
 * type to decide which rows are visible and which get click handlers. Rows open pickers whose
 * choices go to the TIM group manager or to API calls, and the quit/dismiss button opens
 * QuitGroupDialog, whose result comes back through onBroadcast. The static owner and groupName
 * fields are shared with that static dialog, so applyGroupDetail must have run before the dialog
 * is shown.
 */
package com.vallenix.android.im.group.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.im.group.notice.NoticeListActivity;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.im.ui.ListPickerDialog;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.AccountManager;
import unnamed.ClickLogger;
import unnamed.DialogButtonClickIntent;
import unnamed.DismissGroupApi;
import unnamed.GroupInfoUtils;
import unnamed.ImLoginManager;
import unnamed.BroadcastConfig;
import unnamed.QuitGroupApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShutUpAllApi;
import unnamed.ShutUpOptions;
import unnamed.StringUtils2;
import unnamed.ZipUtils;
import unnamed.FriendCache2;

@Route("/im/group/{identify}/profile")
public class GroupProfileActivity extends ImBaseActivity implements View.OnClickListener {

    /**
     * Filled from the {identify} route segment and used as the group id by every IM and API call
     * on this page.
     */
    @PathVariable
    public String identify;

    /**
     * 群聊相关视图
     */
    @BindView(R.id.groupName)
    public ProfileItem nameView;
    @BindView(R.id.groupNotice)
    public ProfileItem groupNoticeView;
    @BindView(R.id.groupFile)
    public ProfileItem groupFileView;
    @BindView(R.id.groupLeave)
    public ProfileItem groupLeaveView;
    @BindView(R.id.groupFeedback)
    public ProfileItem groupFeedbackView;
    @BindView(R.id.groupBirthday)
    public ProfileItem groupBirthdayView;
    @BindView(R.id.member)
    public ProfileItem memberView;
    @BindView(R.id.quit_group_btn)
    public TextView quitGroupBtn;
    @BindView(R.id.setAllShutUp)
    public ProfileItem setAllShutUpView;

    /**
     * IM相关
     */
    public Map<String, TIMGroupAddOpt> addOptMap;
    /**
     * Maps from picker label to SDK option. addOptMap is built only for admin roles and
     * receiveOptMap only when the user is in the group, the same cases that give their rows a
     * click listener, so onClick never reads a map that was not built.
     */
    public Map<String, TIMGroupReceiveMessageOpt> receiveOptMap;

    /**
     * Business Misc
     */
    public String contentType;
    /**
     * Read from the group's custom "ContentId" field, and placed into the cordova route params of
     * the leave, feedback and birthday rows.
     */
    public String contentId;
    /**
     * The user's own name card in the group, set from the self info in loadGroup or by
     * GroupProfileActivity$2, and passed on to the notice list.
     */
    public String nameCard;
    /**
     * Static so that QuitGroupDialog can read these two fields. Both are set in applyGroupDetail,
     * and groupName is set again after a rename.
     */
    public static boolean owner;
    public static String groupName;
    /**
     * Whether the whole group is muted. fetchShutUpStatus refreshes it just before each mute
     * picker is shown.
     */
    public boolean shutUp = false;
    /**
     * Role value from GroupInfoManager. It stays 0 until applyGroupDetail runs, so isAdminRole
     * returns false before then.
     */
    public int role = 0;

    /**
     * Passed through unchanged to the notice list.
     */
    @RequestParam
    public int unreadNoticeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 must match the request code passed to EditActivity.start in onClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String newName = data.getStringExtra("result");
            // groupName is static, so the QuitGroupDialog title also picks up the new name.
            groupName = newName;
            nameView.setDesc(newName);

            // 把新群名返回给调用方
            Intent intent = new Intent();
            intent.putExtra("result.group.name", newName);
            setResult(RESULT_OK, intent);

            // Asks GroupInfoManager to reload this group after the rename.
            GroupInfoManager.getInstance().refreshGroup(identify);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonClickIntent resultParser = new DialogButtonClickIntent(intent);
            // createBroadcastConfig registers this action for every dialog on the page, so results from
            // any other dialog are ignored here.
            if (!resultParser.matches(this, QuitGroupDialog.class)) {
                return;
            }
            // The owner dismisses the whole group, while anyone else leaves it with the current
            // user id. Either call closes the page on success.
            if (owner) {
                new DismissGroupApi(identify) {
                    @Override
                    public void onFailed(int i, String s) {
                        super.onFailed(i, s);
                        // Dismiss failures show the message text passed to onFailed.
                        ToastUtils.showShort(s);
                    }
                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        ToastUtils.showShort(R.string.chat_setting_dismiss_succ);
                        GroupProfileActivity.this.finish();
                    }
                }.call(getActivity());
            } else {
                new QuitGroupApi(identify, UserInfoManager.getInstance().getUserId()) {
                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        ToastUtils.showShort(R.string.chat_setting_quit_succ);
                        GroupProfileActivity.this.finish();
                    }
                }.call(getActivity());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles the rows that applyGroupDetail registers with this listener. Any other view id
        // is only tracked, at the end.
        if (v.getId() == R.id.quit_group_btn) {
            ClickLogger.getInstance().logClick(getActivity(), "30040205");
            dialogManager.showDialog(QuitGroupDialog.class);
        } else if (v.getId() == R.id.member) {
            // The member click is logged only for content type "5", but the member page opens for
            // every type.
            if ("5".equals(contentType)) {
                ClickLogger.getInstance().logClick(getActivity(), "30040203");
            }
            Router.getInstance().open(getActivity(), new RouteRequest.RouteBuilder().setPath(String.format("/im/group/%s/member", identify)).build());
        } else if (v.getId() == R.id.addOpt) {
            // The option order follows the HashMap key order. which indexes this same array, so
            // the picked label maps back to its own option.
            final String[] options = addOptMap.keySet().toArray(new String[addOptMap.size()]);
            new ListPickerDialog().showPicker(options, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(identify);
                    param.setAddOption(addOptMap.get(options[which]));
                    TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Toast.makeText(GroupProfileActivity.this,
                                    getString(R.string.chat_setting_change_err),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            // The row text changes only after the SDK confirms, and it shows the
                            // label the user picked.
                            ProfileItem optView = (ProfileItem) findViewById(R.id.addOpt);
                            optView.setDesc(options[which]);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        } else if (v.getId() == R.id.groupName) {
            // Request code 100 pairs with onActivityResult, which applies the returned name.
            EditActivity.start(this, "群名称", groupName, identify, 100, 15);
        } else if (v.getId() == R.id.messageNotify) {
            final String[] options = receiveOptMap.keySet().toArray(new String[receiveOptMap.size()]);
            new ListPickerDialog().showPicker(options, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // The receive option is a member setting, so it is set on the current user's
                    // membership rather than on the group.
                    TIMGroupManager.ModifyMemberInfoParam param =
                            new TIMGroupManager.ModifyMemberInfoParam(identify,
                                    UserInfoManager.getInstance().getUserId());
                    param.setReceiveMessageOpt(receiveOptMap.get(options[which]));
                    TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Toast.makeText(GroupProfileActivity.this,
                                    getString(R.string.chat_setting_change_err),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            ProfileItem notifyOptView =
                                    (ProfileItem) findViewById(R.id.messageNotify);
                            notifyOptView.setDesc(options[which]);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // Runs for every click, including clicks that only open a dialog or picker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        // Keeps the base actions and adds the dialog button action, so onBroadcast receives the
        // quit dialog's result.
        BroadcastConfig params = super.createBroadcastConfig();
        params.addAction("DIALOG_BUTTON_CLICKED", this);
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = "";
        // The progress is dismissed by loadGroup's observer, or by the login error path.
        dialogManager.showProgress(this, title);
        // The group cache and the own role are the IM SDK's: sign in first, as the chat does, so
        // that the cache is not loaded (and kept) for no user, which left the role unknown.
        ImLoginManager.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                dialogManager.dismissProgress();
                ToastUtils.showShort(R.string.login_error);
                // Without a login the group data cannot be loaded, so the page closes.
                finish();
            }

            @Override
            public void onSuccess() {
                loadGroup();
            }
        });
    }

    public final void loadGroup() {
        // Zips the cache load with a chain that fetches self info and then the group detail.
        // toDetailInfo drops the Boolean, so onData receives only the detail, once both sources
        // have emitted.
        ApiObservable.zip(GroupInfoManager.getInstance().ensureLoaded(),
                ZipUtils.getSelfInfo(identify)
                        .onErrorReturnItem(
                                new TIMGroupSelfInfo(String.valueOf(AccountManager.getInstance().getUserId())))
                    .doOnNext(info -> {
                        // A failed self-info fetch is replaced by a fallback built from the
                        // account user id, so the detail still loads. An empty name card hides the
                        // member row here, but applyGroupDetail later sets that row's visibility
                        // again for roles 200, 300 and 400.
                        if (StringUtils2.isEmpty(info.getNameCard())) {
                            memberView.setVisibility(View.GONE);
                        } else {
                            nameCard = info.getNameCard();
                        }
                    })
                    .flatMap(info -> ZipUtils.getGroupDetail(identify)),
                GroupProfileActivity::toDetailInfo
        )
                .subscribe(new ApiObserverNew<TIMGroupDetailInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress opened in onCreate.
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onData(TIMGroupDetailInfo info) {
                        applyGroupDetail(info);
                    }
                });
    }

    public final String[] getShutUpOptions() {
        // An unmuted group offers the duration labels, whose indices line up with
        // ShutUpOptions.shutUpDurations. A muted group offers only the single cancel entry.
        if (!shutUp) {
            return ShutUpOptions.shutUpLabels;
        }
        return new String[] { getString(R.string.group_member_quiet_cancel) };
    }

    public final void fetchShutUpStatus() {
        // Fetches the group detail on every tap, so shutUp reflects the latest detail before the
        // picker opens.
        ZipUtils.getGroupDetail(identify).subscribe(new ApiObserverNew<TIMGroupDetailInfo>() {
            @Override
            public void processError(Throwable e) {
                ToastUtils.showShort(R.string.group_member_shut_up_time_fetch_error);
            }

            @Override
            public void onData(TIMGroupDetailInfo info) {
                String shutUpTime = GroupInfoUtils.getCustomString(info, "ShutUpTime");
                // An empty value shows the fetch error toast and no picker.
                if (StringUtils2.isEmpty(shutUpTime)) {
                    ToastUtils.showShort(R.string.group_member_shut_up_time_fetch_error);
                    return;
                }
                // For example, "0" gives false, so the duration labels are offered, while any
                // positive value gives true and offers only cancel.
                shutUp =  Long.parseLong(shutUpTime) > 0;
                showAllShutUpPicker();
            }
        });
    }

    public final boolean isAdminRole() {
        // The same role pair that applyGroupDetail checks inline before showing the mute row.
        return role == 400 || role == 300;
    }

    /**
     * Show all shutup picker and take action
     * 0代表解除群禁言
     */
    public final void showAllShutUpPicker() {
        final String[] options = getShutUpOptions();
        final Activity activity = this;
        new ListPickerDialog().showPicker(options, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // When muted the list has one entry, so which is 0 and the duration is 0, which
                // lifts the mute. When not muted, which 2, for example, sends shutUpDurations[2].
                final long shutUpDuration = shutUp ? 0 : ShutUpOptions.shutUpDurations[which];
                new ShutUpAllApi(identify, shutUpDuration) {
                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        // A duration of 0 means a lift, and that choice picks between the cancel
                        // and set wording.
                        if (shutUpDuration == 0) {
                            ToastUtils.showShort("取消全体禁言失败");
                        } else {
                            ToastUtils.showShort("设置全体禁言失败");
                        }
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        super.onSuccess(success);
                        if (shutUpDuration == 0) {
                            // A false success flag is reported with the failure wording too.
                            ToastUtils.showShort(success ? "取消全体禁言成功" : "取消全体禁言失败");
                        } else {
                            ToastUtils.showShort(success ? "设置全体禁言成功" : "设置全体禁言失败");
                        }
                    }
                }.call(activity);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    public void applyGroupDetail(TIMGroupDetailInfo info) {
        // contentId and contentType come from the group's custom fields and decide which rows
        // appear below.
        contentId = GroupInfoUtils.getCustomString(info, "ContentId");
        contentType = GroupInfoUtils.getCustomString(info,
                "ContentType");
        // Compares the group owner id with the current user id. The result chooses dismiss or quit
        // for both the button text and onBroadcast.
        owner = info.getGroupOwner().equals(
                UserInfoManager.getInstance().getUserId());

        // 获取Role
        role = GroupInfoManager.getInstance().getRole(identify);
        // 成员可进入
        memberView.setOnClickListener(this);

        // 组员权限
        if (role == 300 || role == 400) {
            // 展示群禁言
            setAllShutUpView.setVisibility(View.VISIBLE);
            // Each tap on the mute row rechecks the current mute status before showing the picker.
            setAllShutUpView.setOnClickListener(v -> {
                fetchShutUpStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            memberView.setVisibility(View.VISIBLE);
            // The isAdminRole block at the end turns this arrow back on and makes the name row
            // clickable.
            nameView.setArrowVisible(false);
        } else if (role == 200) {
            setAllShutUpView.setVisibility(View.GONE);
            // For role 200, a user privilege of 2 hides the member row and the name arrow.
            boolean canOnlyVisibleOwner =
                    GroupInfoUtils.getUserPrivilege(info) == 2;
            memberView.setVisibility(canOnlyVisibleOwner ? View.GONE : View.VISIBLE);
            nameView.setArrowVisible(!canOnlyVisibleOwner);
        } else  {
            // Any other role, including the default 0, closes the page.
            Toast.makeText(this, getString(R.string.illegal_operation), Toast.LENGTH_SHORT).show();
            finish();
        }
        nameView.setName("群名称");
        // Read from GroupInfoManager, and also used by the QuitGroupDialog title.
        groupName = GroupInfoManager.getInstance().getGroupName(identify);
        nameView.setDesc(groupName);

        // Content type "5" shows only the quit/dismiss button and hides the notice, file and
        // cordova rows.
        if (StringUtils2.contentEquals(contentType, "5")) {
            groupNoticeView.setVisibility(View.GONE);
            groupFileView.setVisibility(View.GONE);
            groupLeaveView.setVisibility(View.GONE);
            groupFeedbackView.setVisibility(View.GONE);
            groupBirthdayView.setVisibility(View.GONE);
            quitGroupBtn.setVisibility(View.VISIBLE);
            quitGroupBtn.setText(getString(owner ? R.string.chat_setting_dismiss
                    : R.string.chat_setting_quit));
            quitGroupBtn.setOnClickListener(this);
        } else {
            groupNoticeView.setVisibility(View.VISIBLE);
            groupNoticeView.setOnClickListener(v -> {
                // nameCard 是空时需要拉取一下数据
                if (StringUtils2.isEmpty(nameCard)) {
                    // Fetches the user's own profile; GroupProfileActivity$2 stores the nickname
                    // or identifier as nameCard and then opens the list. The activity itself is
                    // passed as the MarkRenderer.
                    FriendCache2
                            .getSelfProfile()
                            .subscribe(new GroupProfileActivity$2(this, this));
                } else {
                    openNoticeList();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            groupFileView.setVisibility(View.VISIBLE);
            groupFileView.setOnClickListener(v -> {
                GroupFileListActivity.start(this, identify);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The leave, feedback and birthday rows show only in special mode, and only for
            // content type "2".
            boolean isSpecialMode = ImLoginManager.getInstance().isSpecialMode() &&
                    contentType.equals("2");
            groupLeaveView.setVisibility(isSpecialMode ? View.VISIBLE : View.GONE);
            groupFeedbackView.setVisibility(isSpecialMode ? View.VISIBLE : View.GONE);
            groupBirthdayView.setVisibility(isSpecialMode ? View.VISIBLE : View.GONE);
            groupLeaveView.setOnClickListener(v -> {
                // Each cordova row routes with a hash path built from contentId; for example,
                // contentId "42" gives "#/leave/42/0".
                Router
                        .getInstance()
                        .open(getBaseContext(),
                                new RouteRequest.RouteBuilder()
                                        .setPath("/cordova")
                                        .addParam("urlParam", String.format("#/leave/%s/0", contentId))
                                .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            groupFeedbackView.setOnClickListener(v -> {
                Router
                        .getInstance()
                        .open(getBaseContext(),
                                new RouteRequest.RouteBuilder()
                                        .setPath("/cordova")
                                        .addParam("urlParam", String.format("#/feedback/%s/0", contentId))
                                        .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            groupBirthdayView.setOnClickListener(v -> {
                Router
                        .getInstance()
                        .open(getBaseContext(),
                                new RouteRequest.RouteBuilder()
                                        .setPath("/cordova")
                                        .addParam("urlParam", String.format("#/birthday/%s/0", contentId))
                                        .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // For every type other than "5", the quit button stays hidden.
            quitGroupBtn.setVisibility(View.GONE);
        }

        ProfileItem addOptView = (ProfileItem) findViewById(R.id.addOpt);
        // Any other add option leaves the row text as it is.
        switch (info.getAddOption()) {
            case TIM_GROUP_ADD_FORBID:
                addOptView.setDesc(getString(R.string.chat_setting_group_all_reject));
                break;
            case TIM_GROUP_ADD_ANY:
                addOptView.setDesc(getString(R.string.chat_setting_group_all_accept));
                break;
            case TIM_GROUP_ADD_AUTH:
                addOptView.setDesc(getString(R.string.chat_setting_group_auth));
                break;
            default:
                break;
        }

        ProfileItem notifyOptView = (ProfileItem) findViewById(R.id.messageNotify);
        // The notification row shows only for group members, and the label map built here is the
        // one onClick's picker reads.
        if (GroupInfoManager.getInstance().isInGroup(identify)) {
            switch (GroupInfoManager.getInstance().getMessageOpt(identify)) {
                case NotReceive:
                    notifyOptView.setDesc(getString(R.string.chat_setting_no_rev));
                    break;
                case ReceiveNotNotify:
                    notifyOptView.setDesc(getString(R.string.chat_setting_rev_not_notify));
                    break;
                case ReceiveAndNotify:
                    notifyOptView.setDesc(getString(R.string.chat_setting_rev_notify));
                    break;
                default:
                    break;
            }

            notifyOptView.setOnClickListener(this);

            receiveOptMap = new HashMap<>();
            receiveOptMap.put(getString(R.string.chat_setting_no_rev),
                    TIMGroupReceiveMessageOpt.NotReceive);
            receiveOptMap.put(getString(R.string.chat_setting_rev_not_notify),
                    TIMGroupReceiveMessageOpt.ReceiveNotNotify);
            receiveOptMap.put(getString(R.string.chat_setting_rev_notify),
                    TIMGroupReceiveMessageOpt.ReceiveAndNotify);
        } else {
            notifyOptView.setVisibility(View.GONE);
        }

        // 管理员相关权限
        if (isAdminRole()) {
            addOptView.setOnClickListener(this);
            addOptMap = new HashMap<>();
            addOptMap.put(getString(R.string.chat_setting_group_auth),
                    TIMGroupAddOpt.TIM_GROUP_ADD_AUTH);
            addOptMap.put(getString(R.string.chat_setting_group_all_accept),
                    TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
            addOptMap.put(getString(R.string.chat_setting_group_all_reject),
                    TIMGroupAddOpt.TIM_GROUP_ADD_FORBID);
            nameView.setArrowVisible(true);
            nameView.setOnClickListener(this);
        }
    }

    /**
     * Passes the current nameCard, so callers set it first, as the notice row and
     * GroupProfileActivity$2 do.
     */
    public final void openNoticeList() {
        NoticeListActivity
                .start(this, identify, isAdminRole(), nameCard, unreadNoticeCount);
    }

    /**
     * A static class, so it reads the activity's static owner and groupName. The title shows a
     * dismiss warning for the owner, and otherwise a quit message that includes the group name.
     */
    public static class QuitGroupDialog extends FbAlertDialogFragment {

        @Override
        public String getTitle() {
            if (owner) {
                return "解散该群后所有用户将默认被踢出，请谨慎操作";
            }

            return String.format("你将退出%s\n退群后你将无法接收群内消息",
                    groupName);
        }

        @Override
        public String getNegativeText() {
            return getString(R.string.cancel);
        }

        @Override
        public String getPositiveText() {
            return getString(R.string.exit);
        }

        @Override
        public void onNegativeClick() {
            // Both buttons log the same event id with a different "type" value before the default
            // handling runs.
            HashMap<String, String> statParam = new HashMap<>();
            statParam.put("type", "放弃退出");
            ClickLogger.getInstance().logEvent(getActivity(), "30040206", statParam);
            super.onNegativeClick();
        }

        @Override
        public void onPositiveClick() {
            HashMap<String, String> statParam = new HashMap<>();
            statParam.put("type", "残忍退出");
            ClickLogger.getInstance().logEvent(getActivity(), "30040206", statParam);
            super.onPositiveClick();
        }
    }

    /**
     * Zip combiner: it ignores the cache-load flag and forwards the group detail unchanged.
     */
    public static TIMGroupDetailInfo toDetailInfo(Boolean ok, TIMGroupDetailInfo data) throws Exception {
        return data;
    }
}
