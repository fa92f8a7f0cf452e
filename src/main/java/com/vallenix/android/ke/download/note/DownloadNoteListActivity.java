/*
 * Shows downloaded notes as a pager with one DownloadNoteListFragment page per course, reusing the
 * handout layout binding. The title bar's right button toggles edit mode on the page at
 * currentPosition and logs an edit click tagged note.download. Changing tabs takes the page being
 * left out of edit mode before currentPosition is updated. updateTitleBar hides the button when
 * there is no current page or the page is empty, and otherwise labels it by edit state.
 */
package com.vallenix.android.ke.download.note;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.common.download.BaseDownloadActivity;
import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.ActivityDownloadMaterialListBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.viewbinding.ViewBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import unnamed.CoursePagerAdapter;
import unnamed.EventTracker;

@Route("/download/note")
public class DownloadNoteListActivity extends BaseDownloadActivity {

    @ViewBinding
    public ActivityDownloadMaterialListBinding binding;

    @Override
    public void setupViews() {
        binding.titleBar.setTitle(R.string.download_note_title);
        binding.titleBar.setRightText(getString(R.string.edit));
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Looked up by the position the tab listener keeps; the page may not exist yet, so
                // null is handled.
                DownloadNoteListFragment itemFragment = (DownloadNoteListFragment) pagerAdapter
                        .getFragment(currentPosition);
                if (itemFragment != null) {
                    // Toggling off also clears that page's selections through setEditMode.
                    itemFragment.setEditMode(!itemFragment.isEditMode());
                    EventTracker tracker = EventTracker.getInstance();
                    tracker.addParam("download_type", "note.download");
                    tracker.addParam("ke_course", itemFragment.getKeCourse());
                    tracker.addParam("element_content", "edit");
                    tracker.track("fb_savedownload_page_click");
                }
                // Called whether or not a page was found, so the button is hidden when there is
                // none.
                updateTitleBar();
            }
        });
        FragmentPagerItems.Creator itemsBuilder = FragmentPagerItems.with(this);
        // One page per course in list order; the tab title is the course's short name.
        for (LectureCourse item : courses) {
            itemsBuilder.add(item.getShortName(), DownloadNoteListFragment.class, createFragmentArgs(item));
        }
        // Until this assignment, getCurrentFragment returns null.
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
                DownloadNoteListFragment itemFragment = (DownloadNoteListFragment) pagerAdapter
                        .getFragment(currentPosition);
                // The page being left may already be destroyed, so it is null-checked.
                if (itemFragment != null) {
                    itemFragment.setEditMode(false);
                }
                // Updated only after the previous page has left edit mode; otherwise the new page
                // would be the one switched off.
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
        // A missing page and an empty page both hide the button; only a page with items shows it.
        DownloadNoteListFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightVisible(false);
            return;
        }
        // An empty page cannot stay in edit mode, so it is switched off here, which also zeroes
        // its selection count.
        if (currentFragment.getItemCount() == 0) {
            binding.titleBar.setRightText(getString(R.string.edit));
            binding.titleBar.setRightVisible(false);
            if (currentFragment.isEditMode()) {
                currentFragment.setEditMode(false);
            }
            return;
        }
        binding.titleBar.setRightVisible(true);
        // The label is complete while editing and edit otherwise.
        binding.titleBar.setRightText(getString(currentFragment.isEditMode() ? R.string.complete : R.string.edit));
    }

    public Bundle createFragmentArgs(LectureCourse item) {
        // Each note page receives only the course prefix.
        return BaseDownloadFragment.createArgs(item.getPrefix());
    }

    public final DownloadNoteListFragment getCurrentFragment() {
        // Read once into a local so the null check and the lookup see the same adapter.
        CoursePagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            return null;
        }
        return (DownloadNoteListFragment) pagerAdapter.getFragment(currentPosition);
    }
}
