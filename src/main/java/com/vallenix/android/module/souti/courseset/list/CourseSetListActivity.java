/*
 * Fetches the course sets on a background scheduler and hands them to showCourseSets on the main
 * scheduler. showCourseSets builds one tab per course set, each a CourseSetListFragment given the
 * set's id and name, and selects the tab of coursesetId from the route. A failed request still
 * builds the tabs with null, so the opened course set gets a tab either way.
 */
package com.vallenix.android.module.souti.courseset.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.courseset.data.CourseSetItem;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetListActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseSetApiProvider;
import unnamed.MainScheduler;
import unnamed.StringUtils;
import unnamed.WorkerSchedulers;

/**
 * The course sets, one tab each, with the papers and materials of the one opened (coursesetId)
 * selected; a course set the server's list lacks gets its own tab first.
 */
@Route("/courseset/list")
public class CourseSetListActivity extends BaseActivity {

    @ViewBinding
    public SoutiCoursesetListActivityBinding binding;
    @RequestParam
    public int coursesetId;
    @RequestParam
    public String coursesetName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is observed on the main scheduler because showCourseSets changes views.
        CourseSetApiProvider.get().getCourseSets()
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<List<CourseSetItem>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<CourseSetItem>> rsp) {
                        showCourseSets(rsp.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // With no list, only the tab built from coursesetId and coursesetName
                        // appears.
                        showCourseSets(null);
                    }
                });
    }

    public void showCourseSets(List<CourseSetItem> courseSets) {
        // The response's list is copied, so inserting the extra tab leaves the original unchanged.
        List<CourseSetItem> tabs = StringUtils.isEmpty(courseSets) ? new ArrayList<>() : new ArrayList<>(courseSets);
        int selected = -1;
        // The loop does not stop at a match, so if ids repeat, the last matching tab is selected.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == coursesetId) {
                selected = i;
            }
        }
        // When the list lacks the opened course set, a tab is built from the route values and put
        // first. Example: server ids [5, 7] with coursesetId 9 give tabs [9, 5, 7] and select 0,
        // while coursesetId 7 selects 1.
        if (selected < 0) {
            CourseSetItem opened = new CourseSetItem();
            opened.id = coursesetId;
            opened.name = coursesetName;
            tabs.add(0, opened);
            selected = 0;
        }
        binding.viewPager.setAdapter(new CourseSetPagerAdapter(getSupportFragmentManager(), tabs));
        // Must follow setAdapter: the tabs are built from the adapter, with titles from
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // false switches to the page without a scroll animation.
        binding.viewPager.setCurrentItem(selected, false);
    }

    /**
     * Turns the tab list into pages; tab position i shows course set i.
     */
    public static class CourseSetPagerAdapter extends FragmentPagerAdapter {

        public final List<CourseSetItem> courseSets;

        public CourseSetPagerAdapter(@NonNull FragmentManager fm, List<CourseSetItem> courseSets) {
            // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is
            // resumed.
            super(fm, 1);
            this.courseSets = courseSets;
        }

        @Override
        public int getCount() {
            return courseSets.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return courseSets.get(position).getName();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The fragment manager calls this only when it holds no fragment for the position, so
            // each page's fragment is created once and reused.
            return CourseSetListFragment.newInstance(courseSets.get(position).getId(), courseSets.get(position).getName());
        }
    }
}
