/*
 * Profile page for the user named in the route path. onCreate sets up the title bar and back
 * button, then loadUserData starts a view model. Its page data drives bindPageInfo (header, follow
 * and create buttons) and bindContent (tab pager and collapsing header). A load error shows its
 * message and closes the page. Many controls appear or act differently when userId is the
 * signed-in account. Cancelled collections gathered through addCancelCollection are returned to
 * the caller in finish, and a post sent back from the post editor refreshes that post in the
 * pager.
 */
package com.vallenix.android.moment.post.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentUserHomeActivityBinding;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.post.data.CancelCollectionBean;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AccountManager;
import unnamed.AuthHelper;
import unnamed.AuthListHelper;
import unnamed.AvatarLoader;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import unnamed.FollowButtonHelper;
import unnamed.FollowController;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ToastHelper;
import unnamed.UnfollowConfirmListener;
import unnamed.UserHomePagerAdapter;
import unnamed.UserHomeViewModel;
import unnamed.UserRoleIcons;
import unnamed.ViewExposure;
import unnamed.VipIconHelper;
import unnamed.WindowUtils;

@Route("/moment/home/{userId}")
public class UserHomeActivity extends BaseActivity {

    @ViewBinding
    public MomentUserHomeActivityBinding binding;
    /**
     * Taken from the {userId} segment of the route. Several places compare it with the signed-in
     * account id to decide whether this is the user's own page.
     */
    @PathVariable
    public int userId;
    //可以跳转到指定的Tab；
    @RequestParam
    public int initTabType = -1;
    /**
     * Created in bindContent, so it is null until page data has arrived; onActivityResult checks
     * for that.
     */
    public UserHomePagerAdapter pagerAdapter;
    public FollowController followManager = new FollowController();

    /**
     * Grows for the life of the page, since nothing here removes entries, and finish returns the
     * whole list.
     */
    public ArrayList<CancelCollectionBean> cancelCollections = new ArrayList<>();

    /**
     * Replaces the base status bar setup with a transparent bar and light-style icons.
     */
    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    public void addCancelCollection(CancelCollectionBean bean) {
        this.cancelCollections.add(bean);
    }

    public final void loadUserData() {
        // A new view model is made on each call. Its LiveData is observed with this activity as
        // owner, so the observers stop with the activity's lifecycle.
        UserHomeViewModel viewModel = new UserHomeViewModel(userId);
        viewModel.getMainPageLiveData().observe(this, userMainPageInfo -> {
            if (userMainPageInfo != null) {
                // Null page data is ignored. The header is bound before the pager is created.
                bindPageInfo(viewModel, userMainPageInfo);
                bindContent(userMainPageInfo);
            }
        });
        viewModel.getErrorLiveData().observe(this, baseRsp -> {
            if (baseRsp != null){
                ToastHelper.show(baseRsp.getMsg());
                // A load error ends the page, and finish still returns the cancelled collection
                // list.
                finish();
            }
        });
        viewModel.loadMainPage();
    }

    @Override
    public void finish() {
        // The result is RESULT_OK on every finish, including one that follows a load error.
        setResult(Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("cancelCollectionList", cancelCollections));
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1982: 发帖页返回
        if (requestCode == 1982) {
            // Only an OK result is read. The post arrives as JSON stored under the Post class name
            // as key, and a post that fails to parse is ignored.
            if (resultCode == RESULT_OK) {
                Post post = JsonUtils2.fromJson(data.getStringExtra(Post.class.getName()), Post.class);
                if (post != null && pagerAdapter != null) {
                    pagerAdapter.updatePost(post);
                }
                if (post != null) {
                    // The word check runs for any parsed post, even when the pager does not exist
                    // yet.
                    EffectViewManager.getInstance().checkWordsAndShow(post.getContent(), "编辑");
                }
            }
        } else {
            // Other request codes go to the base class; 1982 results never reach it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isSelf = userId == AccountManager.getInstance().getUserId();
        // The right title button, which opens user settings, is shown only on the signed-in user's
        // own page.
        binding.titleBar.setRightButtonVisible(isSelf);
        binding.titleBar.setCallback(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                Router.getInstance().open(UserHomeActivity.this.getActivity(),
                        new RouteRequest.RouteBuilder()
                                .setPath("/moment/user_setting")
                                .build());
            }
        });
        binding.backInTab.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadUserData();

        // The first event is logged on every visit; the second only on the user's own page.
        ClickLogger.logEvent(30040107L);
        if (isSelf) {
            ClickLogger.logEvent(30040501L);
        }
    }

    public UserHomePagerAdapter createPagerAdapter(FragmentManager fragmentManager, int userId, boolean isReplier) {
        return new UserHomePagerAdapter(fragmentManager, userId, isReplier);
    }

    public final void bindCreateButton(UserMainPageInfo info, boolean isSelf){
        View createView = findViewById(R.id.create);
        // Shown only on the user's own page when the community info exists and says the community
        // was joined; in every other case the button is hidden.
        if(info.getCommunityInfo() != null && info.getCommunityInfo().isHasJoinCommunity() && isSelf){
            ViewExposure.getInstance().track(createView);
            createView.setOnClickListener((v) -> {
                // Request code 1982 lets onActivityResult receive the created or edited post. The
                // community info travels as an extra.
                RouteRequest request = new RouteRequest.RouteBuilder()
                        .setPath("/moment/post/create")
                        .setRequestCode(1982)
                        .putExtra("communityInfo", info.getCommunityInfo())
                        .build();
                Router.getInstance().open(getActivity(), request);
                ClickLogger.logEvent(30040502L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else{
            createView.setVisibility(View.GONE);
        }
    }

    public void bindFollowButton(UserMainPageInfo pageInfo, boolean isSelf) {
        FollowButton buttonView = findViewById(R.id.follow_button);
        UserRelation userRelation = pageInfo.getUserRelation();
        // Hidden on the user's own page or when no relation came back; otherwise shown and bound
        // to the relation's state.
        if (userRelation == null || isSelf) {
            buttonView.setVisibility(View.GONE);
            return;
        }
        buttonView.setVisibility(View.VISIBLE);
        FollowButtonHelper.bindRelation(buttonView, userRelation);
        buttonView.setOnClickListener(v -> {
            // Following happens at once. Unfollowing first asks for confirmation, and the dialog's
            // listener receives the button and relation to finish the change.
            if (!userRelation.isFollow()) {
                updateFollow(buttonView, userRelation);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认取消关注该用户吗？");
                builder.setManager(getDialogManager());
                builder.setListener(new UnfollowConfirmListener(this, buttonView, userRelation));
                builder.build().show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindContent(UserMainPageInfo pageInfo) {
        pagerAdapter = createPagerAdapter(getSupportFragmentManager(), userId, pageInfo.isReplier());
        binding.homeViewPager.setAdapter(pagerAdapter);
        binding.homeTabLayout.setupWithViewPager(binding.homeViewPager);
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, so
            // only offset 0 counts as expanded. The top background moves up by the same amount.
            pagerAdapter.setAppBarExpanded(verticalOffset >= 0);
            binding.topBg.setTranslationY(verticalOffset);

            // flexibleSpace is the collapsible header height: the bar height minus the tab row and
            // the status bar.
            int flexibleSpace = binding.appBarLayout.getHeight() - binding.homeTabLayout.getHeight() - StatusBarUtils.getStatusBarHeight();
            final int minNavHeight = DensityUtils2.dp2px(48.0f);

            // Example: with flexibleSpace 600 px and minNavHeight 144 px (48 dp at density 3),
            // offsets above -456 keep full opacity and hide the in-tab back button. At -528 alpha
            // is (-528 + 600) / 144 = 0.5, and at -600 it reaches 0.
            if (verticalOffset > -(flexibleSpace - minNavHeight)) {
                binding.headerContentContainer.setAlpha(1);
                binding.backInTab.setVisibility(View.GONE);
            } else {
                float alpha = (verticalOffset + flexibleSpace) * 1.0f / minNavHeight;
                binding.headerContentContainer.setAlpha(alpha);
                binding.backInTab.setVisibility(View.VISIBLE);
            }
        });
        // The tab listener is added only on the user's own page, as bindTabListener returns early
        // otherwise.
        bindTabListener(pageInfo);
        // The default -1 keeps the pager on its first tab; any type of 0 or more is mapped to a
        // position by the adapter.
        if (initTabType >= 0) {
            binding.homeViewPager.setCurrentItem(pagerAdapter.findTabPosition(initTabType));
        }
    }

    public final void bindTabListener(UserMainPageInfo pageInfo) {
        if (userId != AccountManager.getInstance().getUserId()) {
            return;
        }
        binding.homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pageInfo is captured when the listener is created, so the replier flag comes
                // from the page data of that bind.
                boolean isReplier = pageInfo != null && pageInfo.isReplier();
                UserHomeActivity.this.trackTabClick(tab, isReplier);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void bindUserInfo(UserHomeViewModel viewModel, UserMainPageInfo userMainPageInfo) {
        UserInfo userInfo = userMainPageInfo.getUserInfo();
        if (userInfo != null) {
            TextView nameView = this.findViewById(R.id.name);
            nameView.setText(userInfo.getDisplayName());
            nameView.setTextColor(getResources().getColor(R.color.moment_name_fb_black));

            ImageView avatarView = this.findViewById(R.id.avatar);
            AvatarLoader.load(userInfo, avatarView);

            ImageView roleView = findViewById(R.id.vip_icon);
            UserRoleIcons.bindRoleIcon(roleView, userInfo.getUserRole());

            ImageView vipView = findViewById(R.id.vip_icon_land);
            VipIconHelper.bind(vipView, userInfo.getMemberInfo(), 10012931L);
            // The VIP avatar background is used only when member info exists and its show flag is
            // set; missing member info falls back to the normal background.
            if (userInfo.getMemberInfo() != null && userInfo.getMemberInfo().isShowVip()) {
                ((ImageView) findViewById(R.id.avatar_bg)).setImageResource(R.drawable.moment_home_avatar_vip_bg);
            } else {
                ((ImageView) findViewById(R.id.avatar_bg)).setImageResource(R.drawable.moment_home_avatar_normal_bg);
            }
        }
        ((TextView) findViewById(R.id.fans_count)).setText(String.valueOf(userMainPageInfo.getFanNum()));
        ((TextView) findViewById(R.id.follow_count)).setText(String.valueOf(userMainPageInfo.getUserFollowNum()));
        findViewById(R.id.fans_follow_container).setOnClickListener(v -> {
            Router.getInstance().openUrl(this, String.format("/moment/fansfollow/%s", userId));
            // Opening the fans and follow list sets the unread count to 0, which the observer
            // below turns into hiding the badge.
            viewModel.getUnreadNumLiveData().setValue(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView ipRegionView = findViewById(R.id.ip_region);
        // A null or empty region hides the label rather than showing an empty "IP属地：" line.
        if (TextUtils.isEmpty(userMainPageInfo.getIpRegion())) {
            ipRegionView.setVisibility(View.GONE);
        } else {
            ipRegionView.setVisibility(View.VISIBLE);
            ipRegionView.setText(String.format("IP属地：%s", userMainPageInfo.getIpRegion()));
        }

        // A null or non-positive count hides the badge. The observer is registered before
        // loadUnreadNum, so the loaded count reaches it.
        viewModel.getUnreadNumLiveData().observe(this, count -> {
            binding.fanNotify.setVisibility((count == null || count <= 0) ? View.GONE : View.VISIBLE);
        });
        viewModel.loadUnreadNum();
        // getAuthTypes is an array, wrapped as a list for a horizontal adapter. A missing userInfo
        // or an empty array hides the list.
        if (userInfo == null || CollectionUtils.isEmpty(userInfo.getAuthTypes())) {
            binding.userAuthListView.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            binding.userAuthListView.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapter = new AuthListHelper.Adapter(Arrays.asList(userInfo.getAuthTypes()));
            binding.userAuthListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // The go-auth entry needs both userInfo and the showAuth flag from the page data.
        if (userInfo != null && userMainPageInfo.isShowAuth()) {
            binding.goAuth.setVisibility(View.VISIBLE);
            binding.goAuth.setOnClickListener(v -> {
                AuthHelper.openAuth(UserHomeActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.goAuth.setVisibility(View.GONE);
        }
        // The teacher entry appears only for a positive teacher id. The route carries that id and
        // marks the visit as coming from this page.
        if (userMainPageInfo.getTeacherId() > 0) {
            binding.teacherEpisodeContainer.setVisibility(View.VISIBLE);
            binding.teacherEpisodeContainer.setOnClickListener(v -> {
                Router.getInstance().open(v.getContext(),
                        new RouteRequest.RouteBuilder()
                                .setPath(String.format("/ke/teacher/home/%s", userMainPageInfo.getTeacherId()))
                                .putExtra("fromMoment", true)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.teacherEpisodeContainer.setVisibility(View.GONE);
        }
        // The one-to-one block and the paid-question block are alternatives. The one-to-one block
        // is used when the user passes hasAuth. Otherwise the question block is shown only for
        // repliers.
        if (AuthHelper.hasAuth(userMainPageInfo.getUserInfo())) {
            binding.one2OneEnterContainer.setVisibility(View.VISIBLE);
            binding.one2OneAuthText.setText(userMainPageInfo.getAuthInfo());
            binding.one2OneDescText.setText(userMainPageInfo.getDesc());
            if (userMainPageInfo.getUserInfo().isOneToOneBookingEnable) {
                binding.one2OneReservation.setVisibility(View.VISIBLE);
                binding.one2OneReservation.setOnClickListener(v -> {
                    // Here isSelf is computed at tap time, so booking oneself is refused with a
                    // toast instead of opening the time picker.
                    boolean isSelf = userId == AccountManager.getInstance().getUserId();
                    if (!isSelf) {
                        RouteRequest request = new RouteRequest.RouteBuilder()
                                .setPath("/one2one/teacher/choose_time")
                                .putExtra("teacherId", userMainPageInfo.getTeacherId())
                                .putExtra("entrySource", "feeds_teacher_home_" + userMainPageInfo.getTeacherId())
                                .build();
                        Router.getInstance().open(v.getContext(), request);
                        ClickLogger.logEvent(20017062L);
                    } else {
                        ToastUtils.showShort("不可以向自己预约哦～");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.one2OneReservation.setVisibility(View.GONE);
            }
        } else {
            binding.one2OneEnterContainer.setVisibility(View.GONE);
            if (userMainPageInfo.isReplier()) {
                ClickLogger.logEvent(30060010L);
                binding.questionEnterContainer.setVisibility(View.VISIBLE);
                binding.questionAuthText.setText(userMainPageInfo.getAuthInfo());
                binding.questionDescText.setText(userMainPageInfo.getDesc());

                // "#.##" keeps up to two decimals and drops trailing zeros: 20.0 shows as "20",
                // 12.5 as "12.5" and 9.99 as "9.99".
                String priceText = new DecimalFormat("#.##").format(userMainPageInfo.getPrice());
                binding.questionPrice.setText(String.format("￥%s 提问", priceText));
                // In this branch isSelf is computed once, when the page is bound, and captured by
                // the click listener.
                boolean isSelf = userId == AccountManager.getInstance().getUserId();
                binding.questionPrice.setOnClickListener(v -> {
                    // The click is logged before the self check, so it is recorded on the user's
                    // own page too.
                    ClickLogger.logEvent(30060011L);
                    if (!isSelf) {
                        RouteRequest request = new RouteRequest.RouteBuilder()
                                .setPath("/moment/question/create")
                                .putExtra("targetUserId", userMainPageInfo.getUserInfo().getUserId())
                                .putExtra("targetUserName", userMainPageInfo.getUserInfo().getDisplayName())
                                .build();
                        Router.getInstance().open(getActivity(), request);
                    } else {
                        ToastUtils.showShort("不可以向自己提问哦～");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.questionEnterContainer.setVisibility(View.GONE);
            }
        }
    }

    public final void updateFollow(FollowButton followButton, UserRelation userRelation) {
        // The button is bound from the relation before the toggle and bound again in the callback
        // when toggleFollow reports back. The logged event depends on isFollow as read right after
        // toggleFollow returns.
        FollowButtonHelper.bindRelation(followButton, userRelation);
        followManager.toggleFollow(this, userRelation, result -> {
            FollowButtonHelper.bindRelation(followButton, userRelation);
            return true;
        });
        if (!userRelation.isFollow()) {
            ClickLogger.logEvent(30040507L);
        } else {
            ClickLogger.logEvent(30040508L);
        }
    }

    public final void trackTabClick(TabLayout.Tab tab, boolean isReplier) {
        // The tab position is mapped to a tab type by the adapter. Types 1 and 2 each log their
        // own event, type 3 logs only for repliers, and other types log nothing.
        int type = pagerAdapter.findTabType(tab.getPosition());
        switch (type) {
            case 1:
                ClickLogger.logEvent(30040504L);
                break;
            case 2:
                ClickLogger.logEvent(30040503L);
                break;
            case 3:
                if (isReplier) {
                    ClickLogger.logEvent(30060009L);
                }
                break;
        }
    }

    public void bindPageInfo(UserHomeViewModel viewModel, UserMainPageInfo pageInfo) {
        // The own-page flag is computed once here and passed to the follow and create binders;
        // bindUserInfo makes its own checks where it needs them.
        boolean isSelf = userId == AccountManager.getInstance().getUserId();
        bindUserInfo(viewModel, pageInfo);
        bindFollowButton(pageInfo, isSelf);
        bindCreateButton(pageInfo, isSelf);
    }
}
