/*
 * Shows search history in two tabs, photo search and text search, each holding a
 * HistoryListFragment inside a ViewPager. It logs a page view when the screen is created and logs
 * an event each time a tab is selected.
 */
package com.vallenix.android.module.souti.search.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.EventLogger;
import unnamed.StatReporter;

public class SouTiHistoryActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.souti_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.title_bar_tab_layout);
        ViewPager viewPager = findViewById(R.id.container);
        // Both fragments are created eagerly by this adapter's constructor.
        viewPager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Positions follow the adapter order: 0 is photo search and 1 is text search. Any
                // other position logs nothing.
                switch (pos) {
                    case 0:
                        EventLogger.log(10012003L, new Object[0]);
                        break;
                    case 1:
                        EventLogger.log(10012004L, new Object[0]);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs on every onCreate, so a recreated activity logs the page view again.
        EventLogger.log(10012001L, new Object[0]);
        StatReporter.getInstance().report("st_searchrecord_pageview");
    }

    @Override
    public String getPageName() {
        return "searchrecord";
    }

    /**
     * Keeps fragments and titles in two lists matched by index. getCount comes from the fragments
     * list while getPageTitle reads the titles list, so the two must always grow together.
     */
    public static class HistoryPagerAdapter extends BaseFragmentPagerAdapter {
        private final List<Fragment> fragments = new LinkedList<>();
        private final List<String> titles = new LinkedList<>();

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm, 1);
            fragments.add(HistoryListFragment.newInstance(1));
            titles.add("拍照搜题");

            fragments.add(HistoryListFragment.newInstance(2));
            titles.add("文本搜题");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was built in the constructor each time, not a new
            // fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
