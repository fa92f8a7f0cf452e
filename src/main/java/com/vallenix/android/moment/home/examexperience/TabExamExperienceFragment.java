/*
 * Shows one pager page per exam-experience tab, with an extra "All" page in front of the tabs the
 * server returns. Tabs load when the activity is created. Then buildDisplayTabs makes the display
 * list, setupPager attaches the adapter and page listener, and setupTabLayout styles the tab
 * headers. The pager, the sort popup (through selectTab) and the page listener all keep the
 * selected flags on the shared tab objects in step. The parent's pull-refresh and pause calls go
 * to whichever page the adapter last made primary.
 */
package com.vallenix.android.moment.home.examexperience;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentTabExamExperienceFragmentBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.PullRefreshControl;
import unnamed.StringUtils;

public class TabExamExperienceFragment extends BaseFragment implements PullRefreshControl {

    /**
     * Filled by the base fragment's view-binding support; it must be set before onActivityCreated
     * touches tabSort.
     */
    @ViewBinding
    public MomentTabExamExperienceFragmentBinding binding;

    /**
     * Stays null until the tab request succeeds, so every use of it checks for null first.
     */
    public ExamPagerAdapter pagerAdapter;
    /**
     * Holds the server's tab list without the "All" entry, and this list is what the sort popup
     * shows. It holds the same objects as displayTabs, so marking a tab selected in one list shows
     * in the other.
     */
    public List<ExamTabInfo> tabInfos;
    /**
     * Holds the server tabs with the "All" entry at index 0. Page positions in the pager match
     * indices in this list one to one.
     */
    public List<ExamTabInfo> displayTabs;

    /**
     * Passes the call to the primary page's refreshList. It does nothing before the adapter exists
     * or before any page has been made primary.
     */
    public void pauseCurrentPage() {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            pagerAdapter.currentFragment.refreshList();
        }
    }

    @Override
    public void setPullRefreshEnabled(boolean interactEnable) {
        // Passes the flag to the page that is showing now. Pages that are not on screen keep their
        // last setting.
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            pagerAdapter.currentFragment.updateRefreshEnabled(interactEnable);
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is built only after this response arrives. Until then tabInfos is null, and
        // the sort button's click returns early.
        ApiService.getInstance().getExamTabs()
                .subscribe(new BaseRspObserver<List<ExamTabInfo>>(this) {
                    @Override
                    public void onValue(@NonNull List<ExamTabInfo> value) {
                        tabInfos = value;
                        displayTabs = buildDisplayTabs(value);
                        setupPager(displayTabs);
                    }
                });

        binding.tabSort.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(tabInfos)) {
                return;
            }
            // The popup is anchored to the parent's sticky header, so it only opens when the
            // parent is a DiscoveryFragment.
            if (!(getParentFragment() instanceof DiscoveryFragment)) {
                return;
            }
            View anchorView = ((DiscoveryFragment) getParentFragment()).getStickyHeader();
            // A popup pick moves the pager through selectTab. The popup lists tabInfos, so "All"
            // cannot be picked from it.
            SortTagPopupWindow tagPopupWindow = new SortTagPopupWindow(
                    getHostActivity(), tabInfos, item -> selectTab(item.id));
            tagPopupWindow.showAsDropDown(anchorView);
        });
    }
    
    /**
     * Copies the references to the server tabs, so the new list holds the same tab objects. For
     * example, server tabs [A(5), B(7, selected)] give [All(0, not selected), A, B], and the
     * selected index is then 2.
     */
    public final List<ExamTabInfo> buildDisplayTabs(List<ExamTabInfo> serverTabs) {
        List<ExamTabInfo> result = new ArrayList<>();
        result.addAll(serverTabs);
        ExamTabInfo selected = findSelectedTab(serverTabs);
        // "All" tab is placed first and selected when the server marks no tab as selected
        ExamTabInfo allTab = new ExamTabInfo();
        allTab.id = 0;
        allTab.name = "全部";
        allTab.selected = selected == null;
        result.add(0, allTab);
        return result;
    }
    
    /**
     * Returns the first tab whose flag is set, or null if no tab has it.
     */
    public final ExamTabInfo findSelectedTab(List<ExamTabInfo> tabs) {
        for (ExamTabInfo tab : tabs) {
            if (tab.selected) {
                return tab;
            }
        }
        return null;
    }
    
    /**
     * Gives the position of the first selected tab, or 0 when none is selected. The fallback 0
     * lands on "All" in the display list.
     */
    public final int findSelectedIndex(List<ExamTabInfo> tabs) {
        for (ExamTabInfo tab : tabs) {
            if (tab.selected) {
                return tabs.indexOf(tab);
            }
        }
        return 0;
    }
    
    public final void setupPager(List<ExamTabInfo> tabs) {
        // Child fragments go through the child manager, so the pages live as long as this fragment
        // does.
        pagerAdapter = new ExamPagerAdapter(getChildFragmentManager(), tabs);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int position) {
                // Keeps the selected flags in step with swipes, so a later selectTab or
                // findSelectedIndex sees the page that is showing.
                markSelectedTab(tabs, tabs.get(position).id);
                EventTracker tracker = EventTracker.getInstance();
                tracker.addParam("label", tabs.get(position).name);
                tracker.track("fb_experience_detail");
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This creates the tab headers from the adapter. It must run before setupTabLayout, which
        // goes through getTabCount.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Opens on the tab the server marked, or on "All" when no tab is marked.
        binding.viewPager.setCurrentItem(findSelectedIndex(tabs));
        setupTabLayout(tabs);
    }
    
    public final void setupTabLayout(List<ExamTabInfo> tabs) {
        int selectedIndex = findSelectedIndex(tabs);
        // Assumes the tab count equals tabs.size(), since both come from the same list through the
        // adapter.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab customTab = binding.tabLayout.getTabAt(i);
            // Each tab gets a custom view. The bold and normal typeface then signals the selection
            // instead of the default tab text.
            customTab.setCustomView(R.layout.moment_discovery_exam_tab_item);
            customTab.setId(tabs.get(i).id);
            TabViewHolder viewHolder = new TabViewHolder(customTab.getCustomView());
            viewHolder.titleView.setText(tabs.get(i).name);
            if (selectedIndex == i) {
                viewHolder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                viewHolder.titleView.setTypeface(Typeface.DEFAULT);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TabViewHolder viewHolder = new TabViewHolder(tab.getCustomView());
                    viewHolder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TabViewHolder viewHolder = new TabViewHolder(tab.getCustomView());
                    viewHolder.titleView.setTypeface(Typeface.DEFAULT);
                }
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    
    /**
     * The pager is moved only when the display list is present. Marking the tab first lets
     * findSelectedIndex find its new position.
     */
    public void selectTab(int tabId) {
        if (StringUtils.isNotEmpty(displayTabs)) {
            markSelectedTab(displayTabs, tabId);
            binding.viewPager.setCurrentItem(findSelectedIndex(displayTabs));
        }
    }
    
    /**
     * Sets the flag on the tab whose id matches and clears it on all others. An id that matches no
     * tab clears them all.
     */
    public final void markSelectedTab(List<ExamTabInfo> tabs, int tabId) {
        for (ExamTabInfo tab : tabs) {
            tab.selected = tab.id == tabId;
        }
    }
    
    public class TabViewHolder {
        public TextView titleView;
        
        public TabViewHolder(View view) {
            titleView = view.findViewById(R.id.tab_txt);
        }
    }
    
    /**
     * Builds one ExamExperienceFragment for each tab id. It records the primary page so the outer
     * fragment can pass calls on to it.
     */
    public class ExamPagerAdapter extends BaseFragmentPagerAdapter {
        public List<ExamTabInfo> tabs;
        /**
         * Null until setPrimaryItem first runs.
         */
        public ExamExperienceFragment currentFragment;
        
        public ExamPagerAdapter(@NonNull FragmentManager fm, List<ExamTabInfo> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs != null ? tabs.size() : 0;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return ExamExperienceFragment.newInstance(tabs.get(i).id);
        }
        
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast assumes that getItem creates every page, so each page is an
            // ExamExperienceFragment.
            this.currentFragment = (ExamExperienceFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
