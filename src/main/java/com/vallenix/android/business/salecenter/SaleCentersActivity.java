package com.vallenix.android.business.salecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.history.SaleCenterHistoryDialog;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.GuideSwitcherHelper;
import unnamed.HistoryProvider;
import unnamed.SaleCenterTracker;
import unnamed.StringUtils;
import unnamed.TabLayoutHelper;
import unnamed.ViewHelper;
import unnamed.WindowUtils;

/**
 * 售卖中心页面，作为guide的Fragment容器进行滑动，每一页为一个独立的sale guide。
 */
@Route({"/sale/guide/center/{centerId:\\d+}", "/sale/guide/center/{bizName}"})
public class SaleCentersActivity extends BaseActivity {

    // Only one of the two path variables comes from the matched route. loadGuideCenter fills
    // bizName only when it is empty, and centerId only when it is not positive.
    @PathVariable
    public String bizName;
    @PathVariable
    public long centerId;

    @BindView(R.id.title_bar)
    public View titleBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_bar_tab_layout)
    public TabLayout tabLayout;
    @RequestParam
    public String payUrl;
    @RequestParam
    public int selectedGuideId;
    @RequestParam(alternate = {"fb_source", "vallenix_source"})
    public String source;

    @BindView(R.id.switcher_text)
    public TextView switcherText;

    public DialogManager dialogManager;

    @RequestParam
    public int quizId;
    @RequestParam(alternate = "tikuPrefix")
    public String tiCourse;



    @Override
    public DialogManager getDialogManager() {
        // Created lazily, once per activity, and tied to its lifecycle.
        if (dialogManager == null) {
            dialogManager = new DialogManager(getLifecycle(), false);
        }
        return dialogManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sales_center_activity;
    }

    public Fragment createGuideFragment(GuideCenter.SaleGuide guide, String payUrl, String pageSubtitleTitle) {
        return ContentSPUFragment.newInstance(guide, payUrl, pageSubtitleTitle, bizName);
    }


    public void reportPageLeave(int pos) {
        // A position at or past the adapter count does nothing. Pages that are not
        // ContentSPUFragment are not tracked.
        if (viewPager != null && viewPager.getAdapter() != null && pos < viewPager.getAdapter().getCount()) {

            GuidePagerAdapter adapter = ((GuidePagerAdapter) viewPager.getAdapter());
            Fragment fragment = adapter.getItem(pos);

            if (!(fragment instanceof ContentSPUFragment)) return;
            SaleCenterTracker.trackPageLeave(adapter.getSaleGuide(pos), (ContentSPUFragment) fragment, bizName);
        }

    }

    public String getSource() {
        return this.source;
    }

    @Override
    public void finish() {
        // Reports leaving the current page before closing, because onPageSelected reports only on
        // page changes.
        if (viewPager != null && viewPager.getAdapter() instanceof GuidePagerAdapter) {
            reportPageLeave(viewPager.getCurrentItem());
        }
        super.finish();
    }
    // The fields are filled only where unset, but the request always uses the arguments as passed.
    public void loadGuideCenter(String bizName, long centerId, RspObserver<GuideCenter> observer) {
        if (TextUtils.isEmpty(this.bizName)) {
            this.bizName = bizName;
        }
        if (this.centerId <= 0) {
            this.centerId = centerId;
        }
        SaleCenterApi api = SaleCenterApi.instance();
        (TextUtils.isEmpty(bizName) ? api.getGuideCenter(centerId, selectedGuideId, tiCourse, quizId)
                : api.getGuideCenterByBizName(bizName, selectedGuideId, tiCourse, quizId)).subscribe(observer);
    }

    public void setupGuides(final List<GuideCenter.SaleGuide> saleGuides, String payUrl) {
        // Initialize viewpager
        final GuidePagerAdapter adapter = new GuidePagerAdapter(this, getSupportFragmentManager(), saleGuides, payUrl, getPageSubtitle(), bizName);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the first page shown. The leave report must use the old
            // position before it is overwritten.
            private int pos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the same page neither reports nor resets the session.
                if (pos != position) {
                    // finish report queries
                    reportPageLeave(pos);
                    SaleCenterTracker.resetSession();
                    pos = position;
                    // Switch events are tracked only when there is more than one guide.
                    if (saleGuides.size() > 1) {
                        FullGuideCenter.SaleGuide saleGuide = adapter.getSaleGuide(position);
                        SaleCenterTracker.track("productgroup_change", saleGuide, null, SaleCentersActivity.this, null, bizName);
                    }
                }
                // The selected flags and switcher text are kept in sync only when there are more
                // than two guides.
                if (saleGuides.size() > 2) {
                    for (int i = 0; i < saleGuides.size(); i++) {
                        boolean selected = (i == position);
                        saleGuides.get(i).setSelected(selected);
                        if (selected) {
                            switcherText.setText(saleGuides.get(i).getTitle());
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Deferred to the view's message queue. getSaleGuide returns null while the first fragment
        // has no activity.
        viewPager.post(() -> {
            SaleCenterTracker.resetSession();
            if (saleGuides.size() > 1) {
                SaleCenterTracker.track("productgroup_change", adapter.getSaleGuide(0), null, SaleCentersActivity.this, null, bizName);
            }
        });
        // Initialize title bar
        tabLayout.setupWithViewPager(viewPager);
        // A single guide shows no tabs. With several, the first guide flagged as selected becomes
        // the initial page, without animation.
        if (StringUtils.isEmpty(saleGuides) || saleGuides.size() <= 1) {
            // 如果只有一个，则不需要显示tabBar，直接显示
            tabLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < saleGuides.size(); i++) {
                if (saleGuides.get(i).isSelected()) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
            TabLayoutHelper.attachScrollEffect(getWindow(), tabLayout, titleBar, index -> {
                final Fragment fragment = adapter.getItem(index);
                return fragment.getView() != null ? fragment.getView().findViewById(R.id.recycler_view) : null;
            }, GuideSwitcherHelper::reset);
        }
        // The switcher header and the tab bar never show together; showing the switcher hides the
        // tabs.
        if (GuideSwitcherHelper.show(this, saleGuides, findViewById(R.id.switcher), selectedIndex -> {
            viewPager.setCurrentItem(selectedIndex, false);
        })) {
            // 再次判断 - 新头部样式不兼容旧的TabBar，两个只能展示一个
            tabLayout.setVisibility(View.GONE);
        }

        SaleCenterStatisticsUtil.reportSourceByPrimaryId(payUrl, SaleCenterStatisticsUtil.getSourceFromIntent(this));
        SaleCenterStatisticsUtil.trackTabSelection(tabLayout, bizName, tiCourse, saleGuides);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        final ViewHelper viewHelper = new ViewHelper(findViewById(R.id.content));
        final HistoryProvider<?> historyProvider = getHistoryProvider();
        viewHelper.setClickListener(R.id.back, v -> onBackPressed());
        viewHelper.setVisible(R.id.history_icon, historyProvider != null);
        viewHelper.setClickListener(R.id.history_icon, v -> SaleCenterHistoryDialog.show(getSelf(), historyProvider));
        loadGuideCenter(bizName, centerId, new RspObserver<GuideCenter>(this) {
            @Override
            public void onValue(@NonNull GuideCenter value) {
                setupGuides(value.getSaleGuides(), payUrl);
            }
        });

        // Falls back to the numeric center id as the business name when the route gave none.
        SaleCenterStatisticsUtil.trackGuideEntry(this, TextUtils.isEmpty(bizName) ? String.valueOf(centerId) : bizName, tiCourse, selectedGuideId);
        SaleCentersPayViewModel.create(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SaleCenterTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SaleCenterTracker.resume();
    }

    public String getPageSubtitle() {
        // Passes no subtitle to the guide fragments.
        return null;
    }

    public HistoryProvider<?> getHistoryProvider() {
        // A null provider hides the history icon in onCreate.
        return null;
    }

    @Override
    public String getPageName() {
        return "lecture.guidcenter";
    }


    // Creates every fragment up front, one per guide and in guide order, so indexes in fragments
    // and saleGuides line up.
    public static class GuidePagerAdapter extends FragmentPagerAdapter {
        public final List<GuideCenter.SaleGuide> saleGuides;
        public final List<Fragment> fragments = new LinkedList<>();

        public GuidePagerAdapter(SaleCentersActivity activity, FragmentManager fm,
                          final List<GuideCenter.SaleGuide> saleGuides,
                          String payUrl,
                          String pageSubtitle,
                          String bizName) {
            super(fm);
            this.saleGuides = saleGuides;
            for (int i = 0; i < saleGuides.size(); i++) {
                fragments.add(activity.createGuideFragment(saleGuides.get(i), payUrl, pageSubtitle));
            }
        }

        @Override
        public int getCount() {
            return !CollectionUtils.isEmpty(fragments) ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return saleGuides.get(position).getTitle();
        }

        public FullGuideCenter.SaleGuide getSaleGuide(int pos) {
            // Returns null for out-of-range positions and for fragments that are detached or have
            // no activity. Otherwise the value comes via the ContentSPUViewModel for that
            // fragment.
            if (saleGuides == null || pos < 0 || pos >= saleGuides.size()) {
                return null;
            }
            Fragment fragment = getItem(pos);
            if (fragment.isDetached() || fragment.getActivity() == null) {
                return null;
            }
            return new ViewModelProvider(fragment).get(ContentSPUViewModel.class).getSaleGuideLiveData().getValue();
        }
    }
}
