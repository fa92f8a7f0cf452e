/*
 * Builds the home search page: a collapsing header with photo, text, answer and history search
 * entries, a small banner pager, an image-cycling banner, and a tab pager holding two answer lists
 * and a favorites page. onViewCreated sets things up in this order: header padding, a scroll
 * helper, search handlers, tabs, then loadHomeData. The scroll helper turns the floating search
 * button and the host activity's paging on or off as the header collapses or expands. loadHomeData
 * zips two network calls and passes the result to setupMiniBanner and showBanners on the main
 * thread. Login checks guard most entry points, and onHiddenChanged pauses or resumes banner
 * cycling.
 */
package com.vallenix.android.souti.home.souti;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.souti.answer.collect.home.CollectFragment;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.list.AnswerListFragment;
import com.vallenix.android.module.souti.suspend.souti.SoutiSuspendService;
import com.vallenix.android.module.souti.temp.banner.Banner;
import com.vallenix.android.module.souti.temp.banner.view.ImageCycleView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.souti.home.databinding.SoutiHomeSoutiFragmentBinding;
import com.vallenix.android.souti.home.souti.minibanner.MiniBanner;
import com.vallenix.android.souti.home.souti.minibanner.MiniBannerApi;
import com.vallenix.android.souti.home.souti.minibanner.MiniBannerPagerIndicator;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.LoginHelper;
import unnamed.AccountManager;
import unnamed.ImageLoader;
import unnamed.RouteRequest;
import unnamed.ClickLogger;
import unnamed.MiniBannerPagerAdapter;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.FloatPermissionHelper;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.ScreenUtils;
import unnamed.DensityUtils2;
import unnamed.TitleScrollHelper;
import unnamed.ViewRounder;
import unnamed.StatusBarUtils;
import unnamed.Refreshable;
import unnamed.EventTracker;
import unnamed.SearchNavigator;
import unnamed.UrlRouter;
import unnamed.BannerApi;
import unnamed.HeaderHelper;
import unnamed.TabPagerAdapter;
import unnamed.ViewUtils;

/**
 * The binding is its only field, and every view access goes through it, so the setup methods here
 * must run after the view exists.
 */
public class SoutiFragment extends BaseFragment {

    /**
     * Never assigned in this class; resetToTop checks it for null, while every other method uses
     * it directly.
     */
    @ViewBinding
    public SoutiHomeSoutiFragmentBinding binding;

    /**
     * A host activity implements this to have paging switched on or off; the scroll callbacks
     * check with instanceof first, so hosts that don't implement it are skipped.
     */
    public interface PagingListener {
        void setPagingEnabled(boolean enabled);
    }

    @Override
    public String getPageName() {
        // The same literal is sent as current_page with the banner events below.
        return "搜题首页";
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Only screens no taller than 16:9 get the tighter 20/32/20 dp header padding. For
        // example, 1920/1080 equals 16/9 and qualifies, while 2340/1080 (about 2.17) keeps the
        // layout's padding. The float cast avoids integer division.
        if ((float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() <= 16f / 9f) {
            binding.header.getRoot().setPadding(DensityUtils2.dp2px(20), DensityUtils2.dp2px(32),
                    DensityUtils2.dp2px(20), 0);
        }

        // While the header is expanded, the floating search button is disabled and paging is
        // turned off; collapsing reverses both.
        TitleScrollHelper helper = new TitleScrollHelper(0.4f, new TitleScrollHelper.Callback() {
            @Override
            public void onCollapsed() {
                if (getBaseActivity() instanceof PagingListener) {
                    PagingListener pagingListener = (PagingListener) getBaseActivity();
                    pagingListener.setPagingEnabled(true);
                }

                binding.floatSoutiSearch.setEnabled(true);
            }

            @Override
            public void onOffsetChanged(float percent) {
                // The float bar fades in over the first 40% of the offset and the mask over the
                // first 30%. At percent 0.2 the bar is at 0.5 alpha and the mask at about 0.67;
                // from 0.4 and 0.3 on, each stays at 1.
                binding.floatBar.setAlpha(Math.min(1f, percent / 0.4f));
                binding.alphaMask.setAlpha(Math.min(1f, percent / 0.3f));
            }

            @Override
            public void onExpanded() {
                if (getBaseActivity() instanceof PagingListener) {
                    PagingListener pagingListener = (PagingListener) getBaseActivity();
                    pagingListener.setPagingEnabled(false);
                }

                binding.floatSoutiSearch.setEnabled(false);
            }
        });
        helper.bind(binding.collapseToolbar, binding.appBar);

        // Starts in the same state onExpanded sets, so the button stays disabled until the first
        // collapse.
        binding.floatSoutiSearch.setEnabled(false);

        // 设置各个搜索按钮的动作
        setupSearchActions();
        // 设置Tab 的动作
        setupTabs();

        loadHomeData();

        // The 50 ms delay gives layout a chance to run so that floatBar.getTop returns a real
        // position; the mask then spans everything above the bar.
        binding.getRoot().postDelayed(() ->
                        ViewUtils.setHeight(binding.alphaMask,
                                binding.floatBar.getTop()),
                50L);
        // showBanners calls this again after hiding the banner views, so the header is measured
        // without them.
        HeaderHelper.adjust(binding.collapseToolbar, binding.headContainer);
        // The floating-window permission is checked only when the suspend service is not already
        // running.
        if (!SoutiSuspendService.isRunning()) {
            FloatPermissionHelper.check(SoutiFragment.this);
        }
        ClickLogger.log(10011002);

        // This page-view event records whether the account is not a guest; onHiddenChanged sends
        // the same event each time the page is shown again.
        EventTracker logEventBuilder = EventTracker.getInstance();
        logEventBuilder.put("isLogin", String.valueOf(!LoginHelper.getAccount().isGuest()));
        logEventBuilder.track("st_home_pageview");
    }

    public final void loadHomeData() {
        // Each request maps its error to an empty BaseRsp, so one failing call still lets the
        // other's data through, and zip still emits. The banner height is width / 5.3, truncated:
        // a 1080 px screen asks for 203 px.
        ApiObservable.zip(
                        MiniBannerApi.api().getMiniBaner().onErrorReturnItem(new BaseRsp<>()),
                        BannerApi.api().getBanners(0,
                                0,
                                ScreenUtils.getScreenWidth(),
                                (int) (ScreenUtils.getScreenWidth() / 5.3f)).onErrorReturnItem(new BaseRsp<>()),
                        (miniBannberRsp, bannerRsp) -> new HomeData().setMiniBannerList(miniBannberRsp.getData())
                                .setBannerList(bannerRsp.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseObserver<HomeData>(this) {
                    @Override
                    public void onSuccess(@NonNull HomeData homeData) {
                        // Runs on the main thread because of observeOn, so both setup methods can
                        // touch views directly.
                        setupMiniBanner(homeData.getMiniBannerList());
                        showBanners(homeData.getBannerList());
                    }
                });
    }

    /**
     * Builds a new adapter on each call and rebinds the indicator to the pager. A click needs
     * login only when the URL is non-null and outside the course-set list path; null or course-set
     * URLs go straight to openUrl.
     */
    public final void setupMiniBanner(List<MiniBanner> data) {
        MiniBannerPagerAdapter adapter = new MiniBannerPagerAdapter(banner -> {
            if (banner.getUrl() != null && !banner.getUrl().contains("/courseset/list") && AccountManager.getInstance().needLogin()) {
                LoginHelper.toLogin(getBaseActivity(), false);
                return;
            }
            Router.getInstance().openUrl(this, banner.getUrl());
        });
        binding.coursesetViewPager.setAdapter(adapter);
        adapter.setBanners(data);
        MiniBannerPagerIndicator indicator = binding.indicator;
        // Selected and normal dots share the same 11 by 3 dp size with no spacing, so only the two
        // colors show which page is current.
        indicator.setSelectedWidth(DensityUtils2.dp2px(11f));
        indicator.setNormalWidth(DensityUtils2.dp2px(11f));
        indicator.setSelectedHeight(DensityUtils2.dp2px(3f));
        indicator.setNormalHeight(DensityUtils2.dp2px(3f));
        indicator.setSpacing(DensityUtils2.dp2px(0f));
        int selectColor = 0xffd2d4da;
        indicator.setSelectedColor(selectColor);
        int unselectedColor = 0xff45474e;
        indicator.setNormalColor(unselectedColor);
        indicator.bindViewPager(binding.coursesetViewPager);
    }

    /**
     * Expands the header with animation, then refreshes every child fragment that implements
     * Refreshable. The null check covers only the expansion; the refresh loop runs either way.
     */
    public void resetToTop() {
        if (binding != null) {
            binding.appBar.setExpanded(true, true);
        }
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof Refreshable) {
                ((Refreshable) f).refresh();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not rebuild its view, so the status bar setup and
        // page-view logging from onViewCreated are repeated here.
        if (!hidden) {
            StatusBarUtils.applyStatusBar(getBaseActivity().getWindow());
            ClickLogger.log(10011002);

            EventTracker logEventBuilder = EventTracker.getInstance();
            logEventBuilder.put("isLogin", String.valueOf(!LoginHelper.getAccount().isGuest()));
            logEventBuilder.track("st_home_pageview");
        }
        // Cycling is toggled only while the banner view is visible, which showBanners sets only
        // when at least one banner arrived: it stops on hide and restarts on show.
        if (binding.banners.getVisibility() == View.VISIBLE) {
            if (hidden) {
                binding.banners.stopImageCycle();
            } else {
                binding.banners.startImageCycle();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume as well as on show, so returning from another activity
        // restores the status bar style.
        StatusBarUtils.applyStatusBar(getBaseActivity().getWindow());
    }

    public final void showBanners(List<Banner> banners) {
        // An empty list hides both banner views and re-runs the header adjustment, leaving the
        // cycle stopped and skipped by onHiddenChanged.
        if (StringUtils.isEmpty(banners)) {
            binding.bannerContainer.setVisibility(View.GONE);
            binding.banners.setVisibility(View.GONE);
            HeaderHelper.adjust(binding.collapseToolbar, binding.headContainer);
            return;
        }
        binding.bannerContainer.setVisibility(View.VISIBLE);
        binding.banners.setVisibility(View.VISIBLE);

        // URLs are collected in list order, so an index passed to the callbacks below maps
        // straight back to banners.get(index).
        List<String> urls = new ArrayList<>();
        for (Banner banner : banners) {
            urls.add(banner.getImageUrl());
        }
        binding.banners.setImageResources(urls, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageShown(int index) {
                EventTracker logEventBuilder = EventTracker.getInstance();
                logEventBuilder.put("current_page", "搜题首页");
                logEventBuilder.put("banner_name", banners.get(index).getContent());
                logEventBuilder.putNumber("banner_id", banners.get(index).getId());
                logEventBuilder.track("st_banner_exposure");
            }

            @Override
            public void onImageClick(int index, View imageView) {
                // Login comes first, so a guest's click neither navigates nor sends a click event.
                if (AccountManager.getInstance().needLogin()) {
                    LoginHelper.toLogin(getBaseActivity(), false);
                    return;
                }
                String url = banners.get(index).getUrl();
                // A banner without a URL opens nothing but is still tracked as a click below.
                if (StringUtils.isNotEmpty(url)) {
                    UrlRouter.getInstance().open(getContext(), url);
                }

                EventTracker logEventBuilder = EventTracker.getInstance();
                logEventBuilder.put("current_page", "搜题首页");
                logEventBuilder.put("banner_name", banners.get(index).getContent());
                logEventBuilder.putNumber("banner_id", banners.get(index).getId());
                logEventBuilder.track("st_banner_click");
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // Skips loading once the activity is gone or finishing, for example when a cycle
                // tick arrives during teardown.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ImageLoader.with(imageView).load(imageURL).into(imageView);
                }
            }

        });
        // Starts cycling at once; from here on, onHiddenChanged stops and restarts it.
        binding.banners.startImageCycle();
    }

    /**
     * The photo, text and history entries send guests to login and return early. The two
     * answer-search buttons open the same /answer/search route with no login check. Every handler
     * calls trackViewOnClick on each exit path.
     */
    public final void setupSearchActions() {
        // 拍照搜题
        binding.header.imageEntry.setOnClickListener(v -> {
            if (AccountManager.getInstance().needLogin()) {
                LoginHelper.toLogin(getBaseActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ClickLogger.log(10011004);
            EventTracker.getInstance().track("st_picturesearch_click");
            SearchNavigator.toPictureSearch(getActivity(), "首页");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 文字搜索
        binding.header.textEntry.setOnClickListener(v -> {
            if (AccountManager.getInstance().needLogin()) {
                LoginHelper.toLogin(getBaseActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ClickLogger.log(10014001);
            EventTracker.getInstance().track("st_textsearch_click");
            SearchNavigator.toTextSearch(getActivity(), "首页入口");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 答案搜索
        binding.header.soutiSearch.setOnClickListener(v -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.path("/answer/search");
            Router.getInstance().open(getContext(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 悬浮的搜索按钮
        binding.floatSoutiSearch.setOnClickListener(v -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.path("/answer/search");
            Router.getInstance().open(getContext(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 搜索历史按钮的圆角
        int radius = DensityUtils2.dp2px(15);
        // Rounds all four corners of the history button to the same 15 dp radius.
        ViewRounder.round(binding.header.soutiHistory, radius, radius, radius, radius);

        // 搜索历史
        binding.header.soutiHistory.setOnClickListener(v -> {
            if (AccountManager.getInstance().needLogin()) {
                LoginHelper.toLogin(getBaseActivity(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Router.getInstance().openPath(getContext(), "/souti/history");
            EventTracker.getInstance().track("home_searchrecord");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes what onTabSelected applies, returning to the normal typeface and scale 1.
                tab.getTabView().getTextView().setTypeface(Typeface.DEFAULT);
                tab.getTabView().setScaleX(1f);
                tab.getTabView().setScaleY(1f);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getTabView().getTextView().setTypeface(Typeface.DEFAULT_BOLD);
                // A selected tab goes bold and grows by about 13% in both directions.
                float scale = 1.1333333f;
                tab.getTabView().setScaleX(scale);
                tab.getTabView().setScaleY(scale);
                // Positions follow the order pages are added below: 0 is textbook answers, 1 is
                // online-lesson answers, and any later position refreshes every CollectFragment
                // among the child fragments.
                if (tab.getPosition() < 2) {   // 不是第三个 Tab “收藏”
                    EventTracker logEventBuilder = EventTracker.getInstance();
                    logEventBuilder.put("element_content",
                            tab.getPosition() == 0 ? "教材答案" : "网课答案");
                    logEventBuilder.track("st_home_material_exposure");
                } else {
                    // 点击到收藏页时刷新“我的收藏”中的列表
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof CollectFragment) {
                            ((CollectFragment) fragment).refresh();
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // boundsF is the same object as bounds, so the offset moves the passed rectangle itself 14
        // dp up. The gradient runs left to right from opaque blue to the same blue at zero alpha
        // (#AARRGGBB), with 2 dp corners.
        binding.tabLayout.setIndicatorRender((canvas, bounds) -> {

            // Calculate painting bounds
            RectF boundsF = bounds;
            boundsF.offset(0, -DensityUtils2.dp2px(14));

            GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{
                            Color.parseColor("#3676FF"),
                            Color.parseColor("#003676FF")}
            );
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            float value = DensityUtils2.dp2px(2);
            shape.setCornerRadii(new float[]{value, value, value, value, value, value, value, value});
            // The int casts truncate each edge, so fractional bounds lose their partial pixel.
            shape.setBounds(new Rect((int) boundsF.left, (int) boundsF.top, (int) boundsF.right, (int) boundsF.bottom));
            shape.draw(canvas);
            return true;
        });

        ViewPager viewPager = binding.viewPager;

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());

        // Titles and pages are added in this order, which fixes the tab positions used by
        // onTabSelected.
        creator
                .add("教材答案", AnswerListFragment.class,
                        AnswerListFragment.createArgs(AnswerType.TEXTBOOK.getServerType()))
                .add("网课答案", AnswerListFragment.class,
                        AnswerListFragment.createArgs(AnswerType.ONLINE_LESSON.getServerType()))
                .add("我的收藏", CollectFragment.class);

        FragmentPagerItems items = creator.create();
        // The adapter is built on the child fragment manager, so resetToTop and onTabSelected can
        // find these pages through getChildFragmentManager.
        viewPager.setAdapter(new TabPagerAdapter(childFragmentManager, items));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Sends the textbook tab's exposure once during setup, as a separate event from the ones
        // onTabSelected sends.
        EventTracker logEventBuilder = EventTracker.getInstance();
        logEventBuilder.put("element_content", "教材答案");
        logEventBuilder.track("st_home_material_exposure");
    }
}
