/*
 * Hosts the favorite-episodes screen, with one pager tab per displayed lecture course, each backed
 * by a FavoriteEpisodeListFragment, and a title-bar button that switches the visible tab into a
 * multi-select edit mode. The editing flag and currentFragment are shared state: toggleEditMode
 * reads the visible page into currentFragment and flips both, while exitEditMode, onBackPressed
 * and onPageSelected turn editing off on that same fragment. Pressing back or switching tabs while
 * editing leaves edit mode instead of doing anything else. Episode requests that the base class
 * issues for download selection use the course prefix last passed to showDownloadSelect.
 */
package com.vallenix.android.ke.favorite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.my.home.BaseLectureListActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CourseEventLogger;
import unnamed.CommentService;
import unnamed.StringUtils;

@Route({"/episode/favorite/list"})
public class FavoriteEpisodeListActivity
        extends BaseLectureListActivity {

    // True while edit mode has been toggled on for the visible tab; drives the title-bar label and
    // the back-button handling.
    public boolean editing = false;
    // Fragment that edit mode was last applied to; refreshed by toggleEditMode and, while editing,
    // by onPageSelected, so it can be null or refer to an earlier page until then.
    public FavoriteEpisodeListFragment currentFragment;
    // Course whose favorites createEpisodeRequest fetches; set by showDownloadSelect and null
    // until that is called.
    public String coursePrefix;

    @Override
    public String getPageId() {
        return "myCollection.page";
    }

    @Override
    public ApiObservable<BaseRsp<List<Episode>>> createEpisodeRequest(int type, int index, int size) {
        // Ignores type and pages by index and size for coursePrefix, then rebuilds the response as
        // a BaseRsp<List<Episode>>, copying code, message and total. Data goes into a new list
        // only when non-empty; otherwise the result's data is left unset.
        return CommentService.getApi().listFavoriteEpisodes(this.coursePrefix, index, size)
                .map(rsp -> {
                    BaseRsp<List<Episode>> result = new BaseRsp<>();
                    result.setCode(rsp.getCode());
                    result.setMsg(rsp.getMsg());
                    result.setTotal(rsp.getTotal());
                    if (StringUtils.isNotEmpty(rsp.getData())) {
                        List<Episode> list = new ArrayList<>();
                        list.addAll(rsp.getData());
                        result.setData(list);
                    }
                    return result;

                });
    }

    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // One tab per course that filterDisplayedCourses keeps, titled with its short name and
        // given its prefix and short name as fragment arguments.
        for (LectureCourse lectureCourse : LectureCourse.filterDisplayedCourses(lectureCourses)) {
            creator.add(lectureCourse.getShortName(), FavoriteEpisodeListFragment.class,
                    FavoriteEpisodeListFragment.createArguments(lectureCourse.getPrefix(), lectureCourse.getShortName()));
        }
        return creator;
    }

    @Override
    public void showDownloadSelect(String coursePrefix, ArrayList<Episode> episodes) {
        // Stored before calling super, so any episode request the selection builds targets this
        // course.
        this.coursePrefix = coursePrefix;
        super.showDownloadSelect(coursePrefix, episodes);
    }

    public final void exitEditMode(){
        editing = false;
        binding.titleBar.setRightText("编辑");
        if (currentFragment != null) {
            currentFragment.setEditMode(false);
        }
        // Brings the lecture tabs back through the base class; the tab-switch path in
        // onPageSelected does not call this.
        showLectureTabs();
    }

    public void initTitleBar() {
        binding.titleBar.setTitle(getString(R.string.favorite_title_bar));
        binding.titleBar.setRightText(getResources().getString(R.string.edit));
        binding.titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                FavoriteEpisodeListActivity.this.toggleEditMode();
            }
        });
        CourseEventLogger.logMyCourseShow(this, CourseEventLogger.courseCard, coursePrefix);
    }

    public final FavoriteEpisodeListFragment getCurrentFragment() {
        // Before the pager adapter exists there is no page to return, and a page that is not a
        // favorite fragment also yields null.
        if (pagerAdapter == null){
            return null;
        }
        int i = binding.viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getPage(i);
        if (fragment instanceof FavoriteEpisodeListFragment) {
            return (FavoriteEpisodeListFragment)fragment;
        }
        return null;
    }

    public void toggleEditMode() {
        // Re-reads the visible page on every toggle; with no favorite fragment visible, the flag
        // and label stay as they were.
        currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            editing = !editing;
            if (editing) {
                binding.titleBar.setRightText("完成");
            }
            else {
                binding.titleBar.setRightText("编辑");
            }
            currentFragment.setEditMode(editing);
        }
    }

    @Override
    public void onBackPressed() {
        // While editing, back only leaves edit mode; a second press reaches the normal back
        // handling.
        if (editing) {
            exitEditMode();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    @Override
    public void onPageSelected(int position) {
        // 切换tab，取消当前的编辑模式
        if (editing) {
            // Edit mode is turned off on the previously stored fragment before currentFragment is
            // re-read, because by now the pager already reports the newly selected page.
            editing = !editing;
            binding.titleBar.setRightText("编辑");
            if (currentFragment != null) {
                currentFragment.setEditMode(false);
            }
            currentFragment = getCurrentFragment();
        }
    }
}
