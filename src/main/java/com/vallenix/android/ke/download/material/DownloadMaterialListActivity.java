/*
 * Shows downloaded handouts as a pager with one DownloadMaterialListFragment page per course, and
 * each page is built from that course's prefix. The title bar's right button toggles edit mode on
 * the page at the inherited currentPosition and logs a click event. Selecting another tab first
 * takes the page being left out of edit mode, then moves currentPosition. updateTitleBar keeps the
 * button in step with the current page: it is hidden when that page is missing or empty, and
 * otherwise labelled by the page's edit state.
 */
package com.vallenix.android.ke.download.material;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.common.download.BaseDownloadActivity;
import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.utils.MaterialViewUtil;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.ActivityDownloadMaterialListBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.CoursePagerAdapter;
import unnamed.EventTracker;

@Route("/download/material")
public class DownloadMaterialListActivity extends BaseDownloadActivity {

    @ViewBinding
    public ActivityDownloadMaterialListBinding binding;

    @Override
    public void setupViews() {
        MaterialViewUtil.initTabLayout(this, binding.tabLayout);
        binding.titleBar.setTitle(R.string.material_title);
        binding.titleBar.setRightText(getString(R.string.edit));
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // currentPosition is kept up to date by the tab listener below; getFragment can
                // return null for a page that does not exist yet, hence the check.
                DownloadMaterialListFragment itemFragment = (DownloadMaterialListFragment) pagerAdapter
                        .getFragment(currentPosition);
                if (itemFragment != null) {
                    // Flips the page's edit mode; turning it off also clears every selection on
                    // that page.
                    itemFragment.setEditMode(!itemFragment.isEditMode());
                    EventTracker tracker = EventTracker.getInstance();
                    tracker.addParam("download_type", "handouts.download");
                    tracker.addParam("ke_course", itemFragment.getKeCourse());
                    tracker.addParam("element_content", "edit");
                    tracker.track("fb_savedownload_page_click");
                }
                // Runs even when no page was found, so the button is hidden in that case instead
                // of staying stale.
                updateTitleBar();
            }
        });
        // Pages follow the order of courses, and each tab is titled with the course's short name.
        FragmentPagerItems.Creator itemsBuilder = FragmentPagerItems.with(this);
        for (LectureCourse item : courses) {
            itemsBuilder.add(item.getShortName(), DownloadMaterialListFragment.class, createFragmentArgs(item));
        }
        // pagerAdapter is only assigned here, so getCurrentFragment returns null until setupViews
        // has run.
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), itemsBuilder.create());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // leave edit mode on the page being left
                DownloadMaterialListFragment itemFragment = (DownloadMaterialListFragment) pagerAdapter
                        .getFragment(currentPosition);
                // The page being left may already be destroyed, so it is null-checked.
                if (itemFragment != null) {
                    itemFragment.setEditMode(false);
                }
                // The old page is switched off before currentPosition moves; in the reverse order,
                // the newly selected page would lose edit mode instead.
                currentPosition = tab.getPosition();
                updateTitleBar();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void updateTitleBar() {
        // Three cases: no page (button hidden), an empty page (button hidden and edit mode
        // dropped), and a page with items (button shown).
        DownloadMaterialListFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightVisible(false);
            return;
        }
        // An empty page has nothing to edit, so it is forced out of edit mode; setEditMode(false)
        // also resets its selection count and bottom bar.
        if (currentFragment.getItemCount() == 0) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightVisible(false);
            if (currentFragment.isEditMode()) {
                currentFragment.setEditMode(false);
            }
            return;
        }
        binding.titleBar.setRightVisible(true);
        // For example, while the page is in edit mode the button reads the complete string, and
        // otherwise it reads edit.
        binding.titleBar.setRightText(getString(currentFragment.isEditMode() ? R.string.complete : R.string.edit));
    }

    /**
     * Each page receives only the course prefix through its arguments.
     */
    public Bundle createFragmentArgs(LectureCourse item) {
        return BaseDownloadFragment.createArgs(item.getPrefix());
    }

    public final DownloadMaterialListFragment getCurrentFragment() {
        // Read into a local so the null check and the lookup use the same reference.
        CoursePagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            return null;
        }
        return (DownloadMaterialListFragment) pagerAdapter.getFragment(currentPosition);
    }
}
