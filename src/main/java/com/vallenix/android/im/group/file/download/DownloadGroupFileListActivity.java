/*
 * Shows one tab per entry in courses, each backed by a DownloadGroupFileListFragment built with
 * that course's prefix. The title bar's right text switches the fragment at currentPosition into
 * or out of edit mode and logs a click event. Leaving a tab turns off edit mode on its fragment
 * before currentPosition moves to the new tab. updateTitleBar reads the current fragment to show
 * "edit" or "complete", or to hide the button when there is nothing to edit. setupViews assigns
 * the pagerAdapter and currentPosition fields, which this class uses but does not declare, and the
 * listeners depend on them.
 */
package com.vallenix.android.im.group.file.download;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.common.download.BaseDownloadActivity;
import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.utils.MaterialViewUtil;
import com.vallenix.android.im.R;
import com.vallenix.android.im.databinding.ActivityDownloadGroupFileListBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.EventTracker;
import unnamed.CoursePagerAdapter;

@Route("/download/group/file")
public class DownloadGroupFileListActivity extends BaseDownloadActivity {
    /**
     * setupViews reads tabLayout, titleBar and viewPager from this binding, so it must be filled
     * in before setupViews runs.
     */
    @ViewBinding
    public ActivityDownloadGroupFileListBinding binding;

    @Override
    public void setupViews() {
       MaterialViewUtil.initTabLayout(this,binding.tabLayout);
        binding.titleBar.setTitleRes(R.string.group_file);
        // Starts as "edit" before any fragment exists; updateTitleBar later corrects the text and
        // its visibility.
        binding.titleBar.setRightText(getString(R.string.edit));
        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                // The edit toggle applies only to the tab at currentPosition; when no fragment exists
                // for it, the title bar is still refreshed.
                DownloadGroupFileListFragment fragment =
                        (DownloadGroupFileListFragment) pagerAdapter.getFragment(currentPosition);
                // The fragment for a tab may not exist yet, in which case nothing is toggled and
                // no event is logged.
                if (fragment != null) {
                    fragment.setEditMode(!fragment.isEditMode());
                    EventTracker tracker = EventTracker.getInstance();
                    tracker.addParam("download_type", "file.download");
                    // Each event is tagged with the course of the fragment that was toggled, not
                    // with the whole page.
                    tracker.addParam("ke_course", fragment.getKeCourse());
                    tracker.addParam("element_content", "edit");
                    tracker.track("fb_savedownload_page_click");
                }
                // Runs after the toggle so the label changes to "complete" when entering edit mode
                // and back to "edit" when leaving it.
                updateTitleBar();
            }
        });

        // Tabs follow the order of courses, and each tab's fragment gets that course's
        // prefix as its arguments.
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        for (LectureCourse lecture : courses) {
            // The tab title is the course's short name; the fragment class is instantiated by the
            // pager items, not here.
            pages.add(lecture.getShortName(), DownloadGroupFileListFragment.class,
                    createFragmentArgs(lecture));
        }

        // The adapter is built only after every course page has been added, then attached before
        // the tab layout is linked to the pager.
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), pages.create());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The fragment looked up here is still the one for the old currentPosition, so the
                // tab being left drops edit mode and its selection before the index moves to the
                // new tab.
                DownloadGroupFileListFragment fragment =
                        (DownloadGroupFileListFragment) pagerAdapter.getFragment(currentPosition);
                if (fragment != null) {
                    fragment.setEditMode(false);
                }
                // currentPosition must be updated before updateTitleBar so the title bar reflects
                // the newly selected tab.
                currentPosition = tab.getPosition();

                updateTitleBar();
            }

            // Tab switching work happens only in onTabSelected.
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
        // There are three cases: no fragment, an empty fragment, or a fragment with items. In the
        // first two the button is hidden.
        DownloadGroupFileListFragment fragment = getCurrentFragment();
        if (fragment == null) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightTextVisible(false);
        } else if (fragment.getItemCount() == 0) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightTextVisible(false);
            // 无数据时退出编辑状态
            if (fragment.isEditMode()) {
                // The fragment's setEditMode updates its bottom bar and storage info but does not
                // call back into updateTitleBar, so this does not recurse.
                fragment.setEditMode(false);
            }
        } else {
            binding.titleBar.setRightTextVisible(true);
            // For example, a fragment with 3 items in edit mode shows "complete", and the same
            // fragment out of edit mode shows "edit".
            binding.titleBar.setRightText(getString(fragment.isEditMode() ? R.string.complete : R.string.edit));
        }
    }

    public Bundle createFragmentArgs(LectureCourse lecture) {
        // Only the course prefix travels to the fragment, which uses coursePrefix in loadItems to
        // pick which downloaded files to list.
        return BaseDownloadFragment.createArgs(lecture.getPrefix());
    }

    public final DownloadGroupFileListFragment getCurrentFragment() {
        // Returns null before setupViews has created the adapter, and also when no fragment exists
        // at currentPosition.
        return  pagerAdapter == null
                ? null
                : (DownloadGroupFileListFragment) pagerAdapter.getFragment(currentPosition);
    }
}
