/*
 * Shows a group's members as a sorted, letter-indexed list, and either opens a member's details
 * or, in choosing mode, returns one member (or the whole group) to the caller. Each onResume
 * fetches the member list and the caller's own group info together. refreshMemberList then refills
 * the profiles list that the adapter is built over and sorts it, so admins and owners come first.
 * Touching the SideBar scrolls the list to the matching section. In choosing mode, admins and
 * owners also get an all-members header row whose pick returns a fixed id.
 */
package com.vallenix.android.im.group.memberlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.chat.dialog.UserInfoDialog;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.im.ui.RoundTextView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.GroupInfoHelper;
import unnamed.GroupMemberAdapter;
import unnamed.ImConfig;
import unnamed.ResultPair;
import unnamed.RouteRequest;
import unnamed.Router;

@Route("/im/group/{groupId}/member")
public class GroupMemberActivity extends ImBaseActivity implements SideBar.OnTouchingLetterChangedListener {

    public TitleBar titleBar;
    public ListView listView;
    public SideBar sideBar;
    public TextView indexLabel;
    public GroupMemberAdapter adapter;
    /**
     * The adapter is created over this list in initViews, and refreshMemberList clears and refills
     * it in place before notifying the adapter.
     */
    public List<GroupMemberProfile> profiles = new ArrayList<GroupMemberProfile>();

    /**
     * When true, the screen picks a member and returns it through setResult instead of opening
     * details. It also changes the title bar, leaves out the caller's own entry and can add the
     * all-members header.
     */
    @RequestParam
    public boolean isNeedSetChosenResult = false;

    @PathVariable
    public String groupId;

    public ViewGroup allMemberView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.group_mem_title);
        listView = (ListView) findViewById(R.id.list);
        adapter = new GroupMemberAdapter(this, R.layout.item_profile_summary, profiles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isNeedSetChosenResult) {
                    // The all-members header, when added, sits at position 0, so the header count
                    // is subtracted to map the clicked row to an adapter position.
                    GroupMemberProfile item =
                            adapter.getItem(i - listView.getHeaderViewsCount());
                    if (item == null) {
                        return;
                    }
                    // Returns the member's id and display name to the caller under callId and
                    // callName, the same keys the all-members header uses.
                    Intent intent = new Intent();
                    intent.putExtra("callId", item.getIdentify());
                    intent.putExtra("callName", item.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Outside choosing mode no header is ever added, so the row index is used
                    // directly on profiles.
                    GroupMemberProfile profile = profiles.get(i);
                    // Teachers are routed to a cordova page whose URL fragment names the member's
                    // id and sets enabledChat to 1; everyone else gets an in-app user info dialog
                    // for this group.
                    if (ImConfig.getInstance().isTeacher()) {
                        RouteRequest request = new RouteRequest.RouteBuilder()
                                .path("/cordova")
                                .addParam("urlParam",
                                        String.format("#/studentinfodetail?userId=%s&enabledChat=%s", profile.getIdentify(), 1))
                                .build();
                        Router.getInstance().route(GroupMemberActivity.this, request);
                    } else {
                        new UserInfoDialog(GroupMemberActivity.this, getDialogManager(), profile.getIdentify(), groupId, false).show();
                    }
                }
            }
        });
        sideBar = (SideBar) findViewById(R.id.side_index_bar);
        indexLabel = (TextView) findViewById(R.id.index_label);
        sideBar.setTextView(indexLabel);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Maps the first character of the touched entry to a list position through the adapter;
        // SideBar entries are single letters or #.
        int position = adapter != null ? adapter.getPositionForSection(s.charAt(0)) : 0;
        // A position of -1 leaves the scroll unchanged, except that an entry containing the
        // teacher label jumps to the top.
        if (position != -1) {
            listView.setSelection(position);
        } else if (s.contains("老师")){
            listView.setSelection(0);
        }
    }

    /**
     * Both requests are combined into a ResultPair by ApiObservable.zip, and refreshMemberList
     * receives the pair on success; the progress dialog shown here is dismissed in onFinish.
     */
    private void loadMembers() {
        dialogManager.showProgress(this, getString(R.string.loading));
        ApiObservable.zip(
                GroupInfoHelper.getGroupMembers(groupId),
                GroupInfoHelper.getSelfInfo(groupId),
                ResultPair::new)
                .subscribe(new ApiObserverNew<ResultPair<List<TIMGroupMemberInfo>, TIMGroupSelfInfo>>() {
                    @Override
                    public void onFinish() {
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(ResultPair<List<TIMGroupMemberInfo>, TIMGroupSelfInfo> in) {
                        refreshMemberList(in.first, in.second);
                    }
                });
    }

    private void refreshMemberList(List<TIMGroupMemberInfo> memberInfoList, TIMGroupSelfInfo selfInfo) {
        // If CollectionUtils reports the list empty, this returns before touching the title or the
        // current list.
        if (CollectionUtils.isEmpty(memberInfoList)) {
            return;
        }
        // Choosing mode replaces the back image with a text Back button that calls onBackPressed;
        // in both modes the title count is the size of the full server list.
        if (isNeedSetChosenResult) {
            titleBar.setTitle(getString(R.string.chat_setting_choose_group_member) + "（" + memberInfoList.size() + "人）");
            titleBar.setLeftImageVisible(false);
            titleBar.setLeftTextVisible(true);
            titleBar.setLeftText("返回");
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onLeftClick() {
                    onBackPressed();
                }
            });
        } else {
            titleBar.setTitle(getString(R.string.chat_setting_group_member) + "（" + memberInfoList.size() + "人）");
            titleBar.setLeftImageVisible(true);
            titleBar.setLeftTextVisible(false);
        }

        // Roles: 200 normal member, 300 admin, 400 owner
        if (!isNeedSetChosenResult &&
                selfInfo.getRole() != 400 &&
                selfInfo.getRole() != 300) {

            // Ordinary members (role 200) get the full sorted list with no header. Any other
            // non-admin role returns without refilling, so the previous list stays.
            if (selfInfo.getRole() == 200) {
                profiles.clear();
                for (TIMGroupMemberInfo info : memberInfoList) {
                    profiles.add(new GroupMemberProfile(info));
                }

                Collections.sort(profiles);
                adapter.notifyDataSetChanged();
            }
            return;
        }

        profiles.clear();
        for (TIMGroupMemberInfo info : memberInfoList) {
            // In choosing mode the caller's own user id is skipped, so they are never offered as a
            // choice.
            if (isNeedSetChosenResult && info.getUser().equals(UserInfoManager.getInstance().getUserId())) {
                continue;
            }
            profiles.add(new GroupMemberProfile(info));
        }
        Collections.sort(profiles);
        adapter.notifyDataSetChanged();

        // Only choosing mode continues past here, and only admins (300) and owners (400) go on to
        // get the all-members row.
        if (!isNeedSetChosenResult) {
            return;
        }

        if (selfInfo.getRole() != 400 &&
                selfInfo.getRole() != 300) {
            return;
        }

        // The header reuses the member row layout, with its labels, description and divider hidden
        // and the avatar replaced by an all-members image.
        allMemberView = (ViewGroup) View.inflate(this, R.layout.item_profile_summary, null);
        allMemberView.findViewById(R.id.type_label).setVisibility(View.GONE);

        RoundTextView textView = allMemberView.findViewById(R.id.text_avatar);
        textView.setBackgroundResource(R.drawable.call_all_member);

        allMemberView.findViewById(R.id.position_label).setVisibility(View.GONE);
        ((TextView)allMemberView.findViewById(R.id.name)).setText("全体成员");
        allMemberView.findViewById(R.id.description).setVisibility(View.GONE);
        allMemberView.findViewById(R.id.divider).setVisibility(View.GONE);

        // onResume reloads the list every time the screen returns. The header view is rebuilt
        // above each time, but it is attached only when none exists yet.
        if (listView.getHeaderViewsCount() > 0) {
            return;
        }

        listView.addHeaderView(allMemberView);
        allMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The fixed callId call.all.member.id marks the whole group rather than one
                // member.
                intent.putExtra("callId", "call.all.member.id");
                intent.putExtra("callName", "全体成员");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen becomes
        // visible, for example after returning from a member's details.
        loadMembers();
    }
}
