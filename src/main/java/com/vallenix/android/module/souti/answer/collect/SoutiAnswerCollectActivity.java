/*
 * Hosts the collection screen: a ViewPager with two tabs, textbooks first and online lessons
 * second. The TabLayout is set up from that pager. Creating the screen logs a collect page-view
 * event.
 */
package com.vallenix.android.module.souti.answer.collect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.EventTracker;

@Route(value = "/answer/collect")
public class SoutiAnswerCollectActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.souti_answer_collect_activity;
    }

    @Override
    public String getPageId() {
        return "collect";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.title_bar_tab_layout);
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        EventTracker.getInstance().logEvent("st_collect_pageview");
    }

    public static class CollectPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both fragments are created eagerly in the constructor. fragments and titles are parallel
         * lists, so each index pairs a fragment with its tab title.
         */
        public final List<Fragment> fragments = new LinkedList<>();
        public final List<String> titles = new LinkedList<>();

        public CollectPagerAdapter(@NonNull FragmentManager fm) {
            // 1 is FragmentPagerAdapter's resume-only-current-fragment behaviour. Only the visible
            // page reaches onResume, so each list fragment's onResume load runs when its tab is
            // current.
            super(fm, 1);
            fragments.add(new TextbookCollectFragment());
            titles.add("教材答案");
            fragments.add(new OnlineClassCollectFragment());
            titles.add("网课答案");
        }

        @Override
        public int getCount() {
            // Always two pages, both fixed at construction.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the titles list at the same position that getItem uses for fragments.
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
