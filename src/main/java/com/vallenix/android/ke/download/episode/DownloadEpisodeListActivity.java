/*
 * Shows cached lectures with one tab per course, each tab a DownloadEpisodeListFragment built from
 * the course prefix. The title bar's right text switches the current page between edit and
 * complete modes and logs the click. Switching tabs first takes the page being left out of edit
 * mode. updateTitleBar keeps the right text in step with the current fragment and hides it when
 * there is no fragment or no items. The handlers share courses, pagerAdapter and currentPosition
 * from the base activity.
 */
package com.vallenix.android.ke.download.episode;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.common.download.BaseDownloadActivity;
import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.utils.MaterialViewUtil;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.ActivityDownloadLectureListBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.ClickLogger;
import unnamed.CoursePagerAdapter;
import unnamed.EventTracker;

@Route("/download/lecture")
public class DownloadEpisodeListActivity extends BaseDownloadActivity {

    @ViewBinding
    public ActivityDownloadLectureListBinding binding;

    @Override
    public void setupViews() {
        MaterialViewUtil.initTabLayout(this, this.binding.tabLayout);
        binding.titleBar.setTitle("课程缓存");
        binding.titleBar.setRightText(getString(R.string.edit));
        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                // The fragment at currentPosition may not exist yet. When it is null, the toggle
                // and the logging are skipped, but the title bar is still refreshed.
                DownloadEpisodeListFragment fragment = (DownloadEpisodeListFragment) pagerAdapter.getFragment(currentPosition);
                if (fragment != null) {
                    fragment.setEditMode(!fragment.isEditMode());
                    EventTracker tracker = EventTracker.create();
                    tracker.put("download_type", "course.download");
                    tracker.put("ke_course", fragment.getKeCourse());
                    tracker.put("element_content", "edit");
                    tracker.log("fb_savedownload_page_click");
                }
                updateTitleBar();
            }
        });

        // Each course adds a tab titled with its short name, so the order of courses sets the
        // order of tabs.
        FragmentPagerItems.Creator pagerAdapterBuilder = FragmentPagerItems.with(this);
        for (LectureCourse course : courses) {
            pagerAdapterBuilder.add(course.getShortName(), DownloadEpisodeListFragment.class, createFragmentArgs(course));
        }
        CoursePagerAdapter tabAdapter = new CoursePagerAdapter(getSupportFragmentManager(), pagerAdapterBuilder.create());
        // Stored in the shared field so the click, tab and title-bar handlers can all look up
        // fragments.
        pagerAdapter = tabAdapter;
        this.binding.viewPager.setAdapter(tabAdapter);
        this.binding.tabLayout.setupWithViewPager(binding.viewPager);
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // leave edit mode on the page being left before switching
                DownloadEpisodeListFragment fragment = (DownloadEpisodeListFragment) pagerAdapter.getFragment(currentPosition);
                if (fragment != null) {
                    fragment.setEditMode(false);
                }
                // currentPosition changes only after the old page is reset, because the lookup
                // above depends on it.
                currentPosition = tab.getPosition();
                updateTitleBar();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void updateTitleBar() {
        DownloadEpisodeListFragment fragment = getCurrentFragment();
        if (fragment == null) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightTextVisible(false);
            return;
        }
        // An empty page hides the button and also leaves edit mode, so the page cannot stay in
        // edit mode with nothing to edit.
        if (fragment.getItemCount() == 0) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightTextVisible(false);
            if (fragment.isEditMode()) {
                fragment.setEditMode(false);
            }
            return;
        }

        binding.titleBar.setRightTextVisible(true);
        // Reads complete while in edit mode, and edit otherwise.
        binding.titleBar.setRightText(getString(fragment.isEditMode() ? R.string.complete : R.string.edit));
    }

    public Bundle createFragmentArgs(LectureCourse lectureCourse) {
        return BaseDownloadFragment.createArgs(lectureCourse.getPrefix());
    }

    public final DownloadEpisodeListFragment getCurrentFragment() {
        // Returns null while no adapter has been set, as before setupViews runs.
        if (pagerAdapter == null) {
            return null;
        }
        return (DownloadEpisodeListFragment) pagerAdapter.getFragment(currentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickLogger clickLogger = ClickLogger.getInstance();
        // Refreshes on every resume, so item counts that changed while the screen was hidden show
        // in the button.
        updateTitleBar();
        clickLogger.logClick(this, "download");
    }

}
