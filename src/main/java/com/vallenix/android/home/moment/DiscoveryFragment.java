/*
 * Hosts the discovery screen: a tab bar over a ViewPager of feed pages, a sticky header with the
 * user's avatar, search, a notification badge and a create-post button. When the activity is
 * created, the fragment fetches the tab list off the main thread and keeps only known tab ids. It
 * then builds the pager, its listeners and the avatar load in setupViews, or shows a tap-to-retry
 * empty view if the fetch fails. An activity-scoped NotificationViewModel drives the badge, the
 * tab red dots and the scroll behavior. Creating a post passes through login, a community lookup
 * and a join step before routing to the editor. A home popup is requested whenever the page
 * becomes visible and cancelled when it is hidden or paused.
 */
package com.vallenix.android.home.moment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.dialog.KeApi;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.DiscoveryFragemntBinding;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.RecommendViewModel;
import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.vallenix.android.setting.base.recommend.RecommendManager;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ModeManager;
import unnamed.ViewModelProviderFactory;
import unnamed.LoginHelper;
import unnamed.BiConsumerLauncher;
import unnamed.AccountManager;
import unnamed.ImageLoader;
import unnamed.CollectionUtils;
import unnamed.RouteRequest;
import unnamed.ClickLogger;
import unnamed.DrawableTarget;
import unnamed.ConfigManager;
import unnamed.Router;
import unnamed.EventTracker;
import unnamed.StringUtils;
import unnamed.BroadcastConfig;
import unnamed.SimpleObserver;
import unnamed.ImageTransition;
import unnamed.HttpHelper;
import unnamed.AvatarSource;
import unnamed.ActivityUtils;
import unnamed.MainScheduler;
import unnamed.NotificationViewModel;
import unnamed.ApiUrl;
import unnamed.SchedulerProvider;
import unnamed.PopupManager;
import unnamed.DisposableTask;
import unnamed.DimenUtils;
import unnamed.UrlHandler;
import unnamed.TabPagerAdapter;
import unnamed.OnResultObserver;
import unnamed.TabTipHelper;
import unnamed.FeedViewModel;
import unnamed.DiscoverTracker;
import unnamed.CommunityLoader;
import unnamed.ViewParams;

/**
 * Notification updates reach the views through the LiveData observer set in
 * observeNotificationCount, not through the onResult callback declared here.
 */
public class DiscoveryFragment extends BaseFragment implements OnResultObserver<NotificationCount> {

    /**
     * Generated binding for the fragment layout; onViewCreated hands its basicMode view to
     * onViewReady.
     */
    @ViewBinding
    public DiscoveryFragemntBinding binding;

    @BindView(R.id.main_container)
    public RelativeLayout mainContainer;

    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Added over the tab strip by the tab layout listener. Stays null until a cached notification
     * count asks for it, and is created at most once.
     */
    public View zhaokaoRedDotView;

    public View followRedDotView;

    @BindView(R.id.notification_group)
    public Group notificationGroup;

    @BindView(R.id.entry_notification_count)
    public TextView notificationCountView;

    @BindView(R.id.notification_fan)
    public ImageView notificationFanView;

    @BindView(R.id.notification_entry)
    public ImageView notificationEntryView;

    @BindView(R.id.create_post)
    public View createPostView;

    @BindView(R.id.sticky_header)
    public ConstraintLayout stickyHeader;

    /**
     * Window coordinates of the sticky header, filled once in setupViews by getLocationInWindow;
     * index 0 is x and index 1 is y.
     */
    public int[] stickyHeaderLocation = new int[2];

    @BindView(R.id.avatar)
    public ImageView avatarView;

    @BindView(R.id.tab_avatar)
    public ImageView tabAvatarView;

    @BindView(R.id.content_container)
    public ViewGroup contentContainer;

    @BindView(R.id.empty_view)
    public TextView emptyView;

    /**
     * Its visibility also decides whether updateCreatePostVisibility may show the create-post
     * button.
     */
    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;

    @BindView(R.id.disable_recommend)
    public View disableRecommend;

    /**
     * Optional callback set from outside. If present when the view is created, it receives this
     * page's window bounds and the basic-mode view.
     */
    public BiConsumerLauncher<ViewParams, View> onViewReady;

    public FloatingAudioViewManager audioViewManager;

    public TabPagerAdapter pagerAdapter;
    /**
     * Filtered tab list from loadTabs, rebuilt on every successful load. It is null before the
     * first one. Most methods index it directly, so they assume a load has finished.
     */
    public List<TabInfo> tabs;

    public TabTipHelper tabTipHelper;

    /**
     * Holds the cached community info plus the load and join LiveData used by the create-post
     * flow.
     */
    public CommunityLoader communityViewModel = new CommunityLoader();

    public DiscoverTrackerBehavior trackerBehavior;

    /**
     * Handle to the pending home popup request started in visible(); disposePopup and visible()
     * cancel it.
     */
    public DisposableTask popupDisposable;

    public interface AudioPlayingListener {
        void onAudioPlayingChanged(boolean isPlaying);
    }

    /**
     * A host activity can implement this to choose the starting tab. findTabIndex matches the
     * returned value against tab ids, not positions.
     */
    public interface TabIndexProvider {
        int getTabIndex();
    }

    /**
     * Counterpart of showEmpty: reveals the pager area and the create-post button and hides the
     * retry view.
     */
    public void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
        createPostView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Binds the floating audio player to the host activity and this fragment's lifecycle. It keeps
     * the create-post button out of the player's way: hidden while audio plays, restored for the
     * selected tab when playback stops.
     */
    public final void initFloatingAudio() {
        audioViewManager = new FloatingAudioViewManager();
        audioViewManager.bind(getHostActivity(), getLifecycle(), floatingAudioView);

        audioViewManager.setVisibilityListener(isPlaying -> {
            if (isPlaying) {
                createPostView.setVisibility(View.GONE);
            } else {
                // Tabs are null or empty until loadTabs succeeds, so the selected position is only
                // looked up after that.
                if (!CollectionUtils.isEmpty(tabs)) {
                    updateCreatePostVisibility(tabs.get(tabLayout.getSelectedTabPosition()));
                }
            }
        });
    }

    /**
     * 刷新Tab对应的Fragment
     */
    public void refreshTabFragment(int tabIndex, boolean isRefresh) {
        // Only RecommendFragment pages are refreshed; any other page type returns here untouched.
        // isRefresh chooses refreshFeed, otherwise loadOnce is called.
        FbFragment fragment = (FbFragment) pagerAdapter.getFragment(viewPager, tabIndex);
        if (!(fragment instanceof RecommendFragment)) {
            return;
        }
        if (isRefresh) {
            ((RecommendFragment) fragment).refreshFeed();
        } else {
            ((RecommendFragment) fragment).loadOnce();
        }
    }

    public void setupViews(View root, int targetTabIndex) {
        // Scroll behavior for the discovery home layout. Its frame-rate callback feeds the
        // activity-scoped FeedViewModel's scroll monitor, so that monitor is shared with anything
        // else using the same activity's view model.
        trackerBehavior = new DiscoverTrackerBehavior(getContext(), null, fps -> {
            ViewModelProviderFactory factory = new ViewModelProviderFactory(getActivity());
            FeedViewModel model = factory.get(FeedViewModel.class);
            return model.getScrollMonitor().update(fps);
        });
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) root.findViewById(R.id.discovery_home_behavior).getLayoutParams();
        layoutParams.setBehavior(trackerBehavior);

        // Read once during setup, so the stored position reflects the header at that moment, not
        // after later scrolling.
        stickyHeader.getLocationInWindow(stickyHeaderLocation);
        pagerAdapter = createPagerAdapter(tabs);
        // -1 means no tab was requested, and the adapter keeps its own default selection.
        if (targetTabIndex != -1) {
            pagerAdapter.setSelectedIndex(targetTabIndex);
        }
        // The limit equals the page count, so every page fragment stays alive while switching tabs
        // rather than being torn down and recreated.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On each page change the code updates create-post visibility, logs a tab show,
                // records the selection in the adapter, and asks the page to load once (isRefresh
                // false).
                TabInfo tabInfo = tabs.get(position);
                updateCreatePostForTab(DiscoveryFragment.this, tabInfo);
                // update discover tracker.
                if (tabInfo != null) {
                    DiscoverTracker.trackTabShow(tabInfo, getActivity());
                }
                pagerAdapter.setSelectedIndex(position);
                refreshTabFragment(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        // Runs when the tab layout lays out its strip; placing a dot needs tab positions, so dots
        // are added here. It reads only the latest cached count and does nothing until one exists.
        tabLayout.setTabLayoutListener((group, tabStrip) -> {
            NotificationViewModel model = getNotificationViewModel();
            if (model == null) {
                return;
            }
            LiveData<NotificationCount> liveData = model.getNotificationCount();

            if (liveData == null || liveData.getValue() == null) {
                return;
            }
            NotificationCount count = liveData.getValue();
            // 招考与关注Tab的红点
            if (count.isShowZhaokaoTabRedDot() && zhaokaoRedDotView == null) {
                zhaokaoRedDotView = createRedDot(5, group, tabStrip);
                group.addView(zhaokaoRedDotView);
            }
            if (count.isShowFollowTabRedDot() && followRedDotView == null) {
                followRedDotView = createRedDot(3, group, tabStrip);
                group.addView(followRedDotView);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabSelectedStatic(DiscoveryFragment.this, tab);
                Map<String, Object> params = new HashMap<>();
                // Tab text can be null, in which case an empty name is sent with the click event.
                params.put("tab_name", tab.getText() != null ? tab.getText() : "");
                EventTracker.getInstance().trackClick(tab.getPosition(), "feeds.tab", params);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An offset of 0 means the app bar is fully expanded. Any negative offset means it is at
        // least partly collapsed, so -12 gives false.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            boolean expanded = verticalOffset >= 0;
            pagerAdapter.setHeaderExpanded(expanded);
        });

        // blockingFirst waits for the avatar URL, so the call runs on the io scheduler; the result
        // is delivered on the main thread, where views are touched.
        HttpHelper.fromCallable(() -> {
            return AvatarSource.loadAvatarUrl(false).blockingFirst();
        }).subscribeOn(SchedulerProvider.io()).observeOn(MainScheduler.get())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The request can finish after the page is gone, so the image load starts
                        // only if ActivityUtils reports root as alive.
                        if (ActivityUtils.isAlive(root)) {
                            ImageLoader.with(root).load(s)
                                    .into(new DrawableTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                                            // The header avatar and the collapsed tab-bar avatar
                                            // show the same drawable.
                                            if (resource != null) {
                                                avatarView.setImageDrawable(resource);
                                                tabAvatarView.setImageDrawable(resource);
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }
                    }
                });

        // A specific target tab counts as a push, so that page's feed is fully refreshed instead
        // of loaded once.
        setupCreatePost(targetTabIndex != -1);
        // Setting the adapter does not trigger onPageSelected for the initial page 0, so its show
        // event is logged here.
        if (viewPager.getCurrentItem() == 0 && StringUtils.isNotEmptyList(tabs)) {
            DiscoverTracker.trackTabShow(tabs.get(0), getActivity());
        }
        showTabPopup();
    }

    // return true means join community
    public final boolean requestJoinCommunity() {
        // Guests are sent to login and no join is attempted; the method returns false.
        if (AccountManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getHostActivity(), false);
            return false;
        }

        // An existing member gets false and nothing else happens here.
        CommunityInfo communityInfo = communityViewModel.communityInfo;
        if (communityInfo != null && communityInfo.isHasJoinCommunity()) {
            return false;
        }

        // Old observers are removed first so that repeated calls do not stack callbacks and reopen
        // the editor several times. State 1 resumes onCreatePostClick, state 2 shows a failure
        // toast, and any other state is ignored.
        communityViewModel.getStateLiveData().removeObservers(this);
        communityViewModel.getStateLiveData().observe(this, response -> {
            int apiResultCode = response.getState();
            if (apiResultCode == 1) {
                onCreatePostClick();
            } else if (apiResultCode == 2) {
                ToastUtils.showShort("加入圈子失败");
            }
        });
        communityViewModel.joinCommunity();
        return true;
    }

    public void loadTabs(final int targetTabIndex) {
        // The tab list is requested on the io scheduler and handled on the main thread.
        HttpHelper.fromCallable(() -> {
            String url = ApiUrl.getUrl("/recommend/tablist");
            return Arrays.asList(HttpHelper.request(url, null, TabInfo[].class));
        })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get())
                .subscribe(new SimpleObserver<List<TabInfo>>() {
                    @Override
                    public void onNext(List<TabInfo> tabInfos) {
                        super.onNext(tabInfos);
                        // A new list is built on each load. Only tabs whose id is in the fixed set
                        // below are kept, in server order, so a tab with id 7 is dropped.
                        tabs = new ArrayList<>();
                        // filter not exist tab ids.
                        for (TabInfo tabInfo : tabInfos) {
                            if (tabInfo.getId() == 0
                                    || tabInfo.getId() == 1
                                    || tabInfo.getId() == 5
                                    || tabInfo.getId() == 2
                                    || tabInfo.getId() == 3
                                    || tabInfo.getId() == 4
                                    || tabInfo.getId() == 100) {
                                tabs.add(tabInfo);
                            }
                        }

                        // The view may be gone by now; onActivityCreated loads the tabs again for a new one.
                        if (getView() == null) {
                            return;
                        }
                        int targetTabId = targetTabIndex;
                        // When targetTabIndex is -1, findTabIndex falls back to the host
                        // activity's requested tab. The result is -1 if no tab matches.
                        int index = findTabIndex(getActivity(), tabs, targetTabId);
                        showContent();
                        setupViews(getView(), index);
                        // Observation starts only once the views exist, because the observer
                        // writes to the badge and to the red dots; no new request is made here.
                        observeNotificationCount(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A failure leaves the retry view on screen; tapping it calls loadTabs(-1)
                        // again.
                        showEmpty();
                    }
                });
    }

    /**
     * Pages are child fragments, so they follow this fragment's lifecycle.
     */
    public TabPagerAdapter createPagerAdapter(List<TabInfo> tabs) {
        return new TabPagerAdapter(getChildFragmentManager(), tabs);
    }

    /**
     * Static bridge that lets the anonymous tab listener call the instance method.
     */
    public static void onTabSelectedStatic(DiscoveryFragment fragment, TabLayout.Tab tab) {
        fragment.onTabSelected(tab);
    }

    /**
     * Tabs are matched by display name, looked up by id in the current list; an id absent from the
     * list gives a null name that never matches. Selecting the id-5 or id-3 tab while its red dot
     * shows re-observes counts with a new request, so the dot state is reloaded.
     */
    public final void onTabSelected(TabLayout.Tab tab) {
        if (TextUtils.equals(tab.getText(), getTabName(4))) {
            ClickLogger.log(30060001);
        }
        if (TextUtils.equals(tab.getText(), getTabName(1))) {
            ClickLogger.log(30070002);
        }
        if (TextUtils.equals(tab.getText(), getTabName(5))) {
            ClickLogger.log(30070001);
            if (zhaokaoRedDotView != null && zhaokaoRedDotView.getVisibility() == View.VISIBLE) {
                observeNotificationCount(true);
            }
        }
        if (TextUtils.equals(tab.getText(), getTabName(3))) {          // 关注tab 红点消失埋点
            if (followRedDotView != null && followRedDotView.getVisibility() == View.VISIBLE) {
                observeNotificationCount(true);
                ClickLogger.log(30030016);
            }
        }
    }

    /**
     * Wires the create-post button, sets its visibility from the adapter's selected page, then
     * loads or refreshes that page. The bounds check turns an out-of-range selection, such as -1,
     * into a null tab.
     */
    public final void setupCreatePost(boolean isPush) {
        createPostView.setOnClickListener(v -> {
            onCreatePostClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        int currPos = pagerAdapter.getSelectedIndex(viewPager);
        TabInfo currentTab = currPos >= 0 && currPos < tabs.size() ? tabs.get(currPos) : null;
        updateCreatePostVisibility(currentTab);

        // With no tab kept there is no page to refresh.
        if (currentTab != null) {
            refreshTabFragment(currPos, isPush);
        }
    }

    /**
     * Static bridge for the page listener.
     */
    public static void updateCreatePostForTab(DiscoveryFragment fragment, TabInfo tab) {
        fragment.updateCreatePostVisibility(tab);
    }

    /**
     * 取消首页弹窗请求
     */
    public final void disposePopup() {
        // Only a request that is still live is cancelled; with none pending, the call does
        // nothing.
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
    }

    public void observeNotificationCount(boolean withRequest) {
        NotificationViewModel model = getNotificationViewModel();
        if (model == null) {
            return;
        }
        // Removing old observers keeps a single observer, since this method is called again
        // whenever a tab with a visible red dot is selected.
        model.getNotificationCount().removeObservers(this);
        model.getNotificationCount().observe(this, item -> {
            if (item == null) {
                return;
            }
            // trackerBehavior stays null until setupViews has run.
            if (trackerBehavior != null) {
                trackerBehavior.updateNotificationCount(item);
            }
            notificationFanView.setVisibility(item.getFollowCount() > 0 ? View.VISIBLE : View.GONE);
            int discoverNotificationCount = item.getDiscoverNotificationCount();
            int background;
            // A count of 10 or more uses the wider notification background, and the text is capped
            // above 99. For example, 7 shows "7" on the small dot, 42 shows "42" and 150 shows
            // "99+".
            if (discoverNotificationCount >= 10) {
                background = R.drawable.tab_item_notification;
            } else {
                background = R.drawable.tab_item_red_dot;
            }
            notificationCountView.setBackground(getResources().getDrawable(background));
            String count = discoverNotificationCount > 99 ? "99+" : String.valueOf(discoverNotificationCount);
            notificationCountView.setText(count);
            // The whole badge group is hidden when the count is 0.
            notificationGroup.setVisibility(discoverNotificationCount > 0 ? View.VISIBLE : View.GONE);

            // Dots exist only after the tab layout listener created them; before that, only the
            // creation-time check applies.
            if (zhaokaoRedDotView != null) {
                zhaokaoRedDotView.setVisibility(item.isShowZhaokaoTabRedDot() ? View.VISIBLE : View.GONE);
            }
            if (followRedDotView != null) {
                followRedDotView.setVisibility(item.isShowFollowTabRedDot() ? View.VISIBLE : View.GONE);
                if (item.isShowFollowTabRedDot()) {
                    ClickLogger.log(30030015);
                }
            }

            DiscoverTracker.trackNotificationShow(getHostActivity());
        });

        // Without a request, a new observer gets the cached value if LiveData holds one. With a
        // request, the count is fetched again.
        if (withRequest) {
            model.refreshNotificationCount();
        }
    }

    /**
     * The button shows only on tabs with id 0 or 2, and only while the floating audio view is not
     * visible; a null tab hides it.
     */
    public final void updateCreatePostVisibility(TabInfo tabInfo) {
        boolean isVisible = tabInfo != null && (tabInfo.getId() == 0
                || tabInfo.getId() == 2);
        createPostView.setVisibility(isVisible && floatingAudioView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown when the tab list fails to load; the empty view then acts as a retry button.
     */
    public void showEmpty() {
        contentContainer.setVisibility(View.GONE);
        createPostView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showTabPopup() {
        // The tab tip is shown only in modes 4 and 2, and only for a tab with id 5. When
        // indexOfTab finds none, the null check on the tab skips the tip.
        if (ModeManager.getMode() != 4 && ModeManager.getMode() != 2) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(indexOfTab(5));
        if (tab != null) {
            tabTipHelper = TabTipHelper.create(getActivity());
            tabTipHelper.show(tab.getPosition(), null);
        }
    }

    public static void openPostCreateStatic(DiscoveryFragment fragment, CommunityInfo communityInfo) {
        fragment.openPostCreate(communityInfo);
    }

    /**
     * Static accessor used by the one-shot community observer in onCreatePostClick.
     */
    public static CommunityLoader getCommunityViewModel(DiscoveryFragment fragment) {
        return fragment.communityViewModel;
    }

    /**
     * Guests go to login. With community info cached, openPostCreate runs at once. Otherwise a
     * one-shot observer waits for load(), then removes itself on its first result, even a null
     * one, so a later emission cannot reopen the editor.
     */
    public final void onCreatePostClick() {
        if (AccountManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getHostActivity(), false);
            return;
        }

        CommunityInfo communityInfo = communityViewModel.communityInfo;
        if (communityInfo != null) {
            openPostCreate(communityInfo);
            return;
        }

        communityViewModel.getCommunityLiveData().observe(this, new OnResultObserver<CommunityInfo>() {

            @Override
            public void onResult(@Nullable CommunityInfo item) {
                getCommunityViewModel(DiscoveryFragment.this).getCommunityLiveData().removeObserver(this);
                if (item == null) {
                    return;
                }
                openPostCreateStatic(DiscoveryFragment.this, item);
            }

        });
        communityViewModel.load();
    }

    /**
     * 发现Tab展示 埋点
     */
    public void trackDiscoverShown() {
        // Logs a discovery show, plus a second event when the cached discover notification count
        // is above zero. Nothing is logged while detached from an activity.
        if (getActivity() == null) {
            return;
        }
        ClickLogger.log(30020015);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(getActivity());
        NotificationViewModel model = factory.get(NotificationViewModel.class);

        if (model.getNotificationCount() != null && model.getNotificationCount().getValue() != null) {
            int discoverNotificationCount = model.getNotificationCount().getValue().getDiscoverNotificationCount();
            if (discoverNotificationCount > 0) {
                ClickLogger.log(30040116);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty view retries the tab load. -1 means no target, so the host activity's choice
        // or the adapter default applies.
        emptyView.setOnClickListener(v -> {
            loadTabs(-1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadTabs(-1);
        // Runs right after the tab request starts, without waiting for its result.
        initFloatingAudio();
    }

    public final void openPostCreate(CommunityInfo communityInfo) {
        // Non-members go through requestJoinCommunity, whose success callback re-enters
        // onCreatePostClick and reaches this method again.
        if (!communityInfo.isHasJoinCommunity()) {
            requestJoinCommunity();
            return;
        }

        // The current page's feed type name goes to the editor as pageId. Request code 1982 is
        // among those onActivityResult forwards to the pager adapter.
        TabInfo currentTab = tabs.get(viewPager.getCurrentItem());
        String pageId = currentTab != null ? RecommendViewModel.getFeedTypeName(currentTab.getId()) : "";

        RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
        requestBuilder.setPath("/moment/post/create");
        requestBuilder.setRequestCode(1982);
        requestBuilder.addParam("communityInfo", communityInfo);
        requestBuilder.addParam("pageId", pageId);
        RouteRequest request = requestBuilder.build();
        Router.getInstance().openFromFragment(this, request);
        ClickLogger.log(30040401);
    }

    /**
     * Returns the NotificationViewModel scoped to the activity, shared with other fragments of
     * that activity, or null when detached.
     */
    public NotificationViewModel getNotificationViewModel() {
        if (getActivity() == null) {
            return null;
        }
        ViewModelProviderFactory factory = new ViewModelProviderFactory(getActivity());
        return factory.get(NotificationViewModel.class);
    }

    /**
     * Linear search by tab id; returns the first matching position, or -1.
     */
    public final int indexOfTab(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * targetTabIndex is compared with tab ids, and for -1 the host activity may supply one. With
     * tab ids [0, 5, 100], target 5 gives position 1 and target 3 gives -1.
     */
    public int findTabIndex(Activity activity, List<TabInfo> tabs, int targetTabIndex) {
        if (targetTabIndex == -1 && activity instanceof TabIndexProvider) {
            targetTabIndex = ((TabIndexProvider) activity).getTabIndex();
        }

        int index = -1;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tab = tabs.get(i);
            if (tab != null && tab.getId() == targetTabIndex) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public BroadcastConfig getPageParams() {
        // Subscribes this page to the home tab click broadcast, which onBroadcast handles.
        BroadcastConfig pageParams = super.getPageParams();
        pageParams.add("home.tab.click", this);
        return pageParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for these request codes, including 2002 from the own-profile route in onClick,
        // go to the pager adapter and are not passed to the base class. Any other code falls
        // through to the base class.
        if (requestCode == 1970 || requestCode == 1982
                || requestCode == 1991 || requestCode == 1992 || requestCode == 1993) {
            if (pagerAdapter != null) {
                pagerAdapter.onActivityResult(requestCode, resultCode, data);
            }
            return;
        } else if (requestCode == 2002) {
            if (pagerAdapter != null) {
                pagerAdapter.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Tapping the discovery home tab while already on it (not a switch) refreshes the current
        // page, expands the app bar and logs a show. Switching to another home tab while this page
        // is not hidden cancels the pending popup. Unhandled actions go to the base class.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        boolean processed = false;
        switch (intent.getAction()) {
            case "home.tab.click":
                String tabName = intent.getStringExtra("home.tab.name");
                boolean isSwitchTab = intent.getBooleanExtra("home.is.switch.tab", false);
                if ("discovery".equals(tabName) && !isSwitchTab) {
                    if (pagerAdapter != null) {
                        pagerAdapter.refreshTab(viewPager.getCurrentItem());
                    }
                    appBarLayout.setExpanded(true);
                    trackDiscoverShown();
                }

                if (!"discovery".equals(tabName) && !isHidden()) {
                    disposePopup();
                }
                processed = true;
                break;
        }
        if (!processed) {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onResult(@Nullable NotificationCount item) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the tab tip so it does not outlive the fragment.
        if (tabTipHelper != null) {
            tabTipHelper.dismiss();
        }
    }

    @OnClick
    public void onClick(View view) {
        // The header and tab-bar copies of the avatar and search buttons share one handler. The
        // guest branch returns early, so it logs the click itself before leaving.
        if (R.id.avatar_bg == view.getId() || R.id.tab_avatar_bg == view.getId()) {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getHostActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Router.getInstance().openPathForResult(this, "/moment/home/" + AccountManager.getInstance().getUserId(), 2002);
            DiscoverTracker.trackAvatarClick(getHostActivity());
        } else if (R.id.search_btn == view.getId() || R.id.tab_search_btn == view.getId()) {
            Router.getInstance().openPath(this, "/moment/search");
            ClickLogger.log(30010002);
        } else if (R.id.notification_entry == view.getId()) {
            ClickLogger.log(30010007);
            // Opens the notification list with the unread flag set.
            Router.getInstance().open(getActivity(), new RouteRequest.Builder()
                    .setPath("/moment/notification/list")
                    .addParam("unread", true)
                    .build());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels the popup. Showing requests it again, but only when already resumed;
        // otherwise onResume will make the request.
        if (hidden) {
            disposePopup();
        } else {
            if (isResumed()) {
                visible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment may still be hidden, so the popup is requested only when it is not
        // hidden.
        if (!isHidden()) {
            visible();
        }

        // The recommendation config is checked again on every resume.
        updateRecommendDisable();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposePopup();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because the view now exists for getViewParams to measure.
        if (onViewReady != null) {
            onViewReady.accept(getViewParams(), binding.basicMode);
        }
    }

    /**
     * 可见才弹出首页弹窗
     */
    public final void visible() {
        // Any earlier popup request is cancelled so that only one is pending.
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
        // Handles links from a popup: only URLs starting with /home?tab=discovery are consumed and
        // return true. A tableId picks a tab by id; if tabs are not loaded yet they load with that
        // target, otherwise the pager jumps without animation. For id 100 a numeric tagId is also
        // selected, so tableId=100&tagId=8 selects tag 8 and then refreshes the page.
        UrlHandler handler = url -> {
            Uri uri = Uri.parse(url);
            //首页Tab跳转
            if (StringUtils.isNotEmpty(url) && url.startsWith("/home?tab=discovery")) {
                String tableId = uri.getQueryParameter("tableId");
                int targetTabId;
                if (StringUtils.isEmpty(tableId)) {
                    targetTabId = -1;
                } else {
                    targetTabId = Integer.parseInt(tableId);
                }
                if (StringUtils.isEmptyList(tabs) || pagerAdapter == null) {
                    loadTabs(targetTabId);
                } else {
                    int targetIndex = findTabIndex(getActivity(), tabs, targetTabId);
                    viewPager.setCurrentItem(targetIndex, false);
                    if (targetIndex >= 0) {
                        // 标签广场Tab跳转
                        if (targetTabId == 100) {
                            String tagId = uri.getQueryParameter("tagId");
                            if (!StringUtils.isEmpty(tagId)) {
                                try {
                                    int tagIdInt = Integer.parseInt(tagId);
                                    pagerAdapter.selectTag(tagIdInt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        pagerAdapter.refreshTab(targetIndex);
                    }
                }
                return true;
            }
            return false;
        };
        String prefix = CourseManager.getInstance().getCurrentPrefix();
        int courseId = ConfigManager.getInstance().getCourseId();
        // Popups are requested only in mode 4. The response is shown through the host's popup host
        // with the handler above.
        if (ModeManager.getMode() == 4) {
            popupDisposable = PopupManager.getInstance().requestPopup(prefix, courseId,
                    KeApi.HomePopupRequestType.DISCOVERY_PAGE, rsp -> PopupManager.showPopup(getContext(), this, getHostActivity().getPopupHost(), handler, prefix, KeApi.HomePopupRequestType.DISCOVERY_PAGE, rsp));
        }
    }

    @Override
    public String getPageName() {
        return "feeds";
    }

    /** Where this page's view lies in the window, for the host's view placed over it. */
    public ViewParams getViewParams() {
        // Needs a created view; onViewCreated is where it is called.
        View view = getView();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new ViewParams(location[0], location[1], view.getWidth(), view.getHeight());
    }

    public View getStickyHeader() {
        return stickyHeader;
    }

    public final void updateRecommendDisable() {
        // The disable notice is hidden only when a loaded config has community set; a null config
        // shows it.
        RecommendManager manager = RecommendManager.ensureInstance();
        manager.loadConfig(recommendConfig -> {
            int visibility;
            if (recommendConfig != null && recommendConfig.community) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            disableRecommend.setVisibility(visibility);
        });
    }

    /**
     * Inflated without attaching, and the caller adds it to the group. Its params are cast to
     * FrameLayout's, so the container must lay it out as a FrameLayout. The dot sits 18dp right of
     * the tab's center and 12dp down: a tab at x=300 px, 200 px wide, at 3x density gives
     * 300+100+54 = 454 px.
     */
    public final View createRedDot(int tabId, ViewGroup tabContainer, LinearLayout tabStrip) {
        View redDotView = getLayoutInflater().inflate(R.layout.discovery_tab_red_dot, tabContainer, false);
        ViewGroup.LayoutParams params = redDotView.getLayoutParams();

        FrameLayout.LayoutParams redDotLayoutParams = (FrameLayout.LayoutParams) params;
        int indexOfTab = indexOfTab(tabId);
        if (indexOfTab >= 0) {
            View tab = tabStrip.getChildAt(indexOfTab);
            if (tab != null) {
                redDotLayoutParams.leftMargin = (int) (tab.getX() + tab.getWidth() / 2) + DimenUtils.dp2px(18.0F);
                redDotLayoutParams.topMargin = DimenUtils.dp2px(12.0F);
                redDotView.bringToFront();
            }
        }
        return redDotView;
    }

    /**
     * Returns the display name of the first tab with this id, or null if none matches;
     * onTabSelected compares tab text against it.
     */
    public final String getTabName(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo = tabs.get(i);
            if (tabInfo.getId() == tabId) {
                return tabInfo.getName();
            }
        }
        return null;
    }
}
