package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.vallenix.android.home.moment.TabInfo;
import com.vallenix.android.moment.home.collects.CollectFragment;
import com.vallenix.android.moment.home.examexperience.TabExamExperienceFragment;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.RecommendViewModel;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoFragment;

import java.util.List;

/**
 * Pages of a tab layout, one fragment per pager item; page titles are the items' titles. Made from
 * the discovery page's tabs, each tab gets its page: the follow tab (3) the follow feed, the
 * zhaokao tab (5) the zhaokao feed, the exam-experience tab (100) its labels' pages, the other tabs
 * the recommend feed of their kind.
 */
public class TabPagerAdapter extends FragmentPagerItemAdapter {

    /** The page to show first, set before the pager takes the adapter; -1: the pager's own. */
    public int selectedIndex = -1;
    public Fragment currentFragment;

    public TabPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    public TabPagerAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm, pagesOf(tabs));
    }

    public static FragmentPagerItems pagesOf(List<TabInfo> tabs) {
        FragmentPagerItems pages = new FragmentPagerItems(AppContext.get());
        for (TabInfo tab : tabs) {
            Bundle args = new Bundle();
            args.putInt("tabId", tab.getId());
            args.putString("pageId", RecommendViewModel.getFeedTypeName(tab.getId()));
            Class<? extends Fragment> page = tab.getId() == 3 ? CollectFragment.class
                    : tab.getId() == 5 ? ZhaokaoFragment.class
                    : tab.getId() == 100 ? TabExamExperienceFragment.class : RecommendFragment.class;
            pages.add(FragmentPagerItem.of(tab.getName(), page, args));
        }
        return pages;
    }

    /** The page at index, made and attached now if the pager has not made it yet. */
    public Fragment getFragment(ViewPager viewPager, int index) {
        startUpdate(viewPager);
        Fragment fragment = (Fragment) instantiateItem(viewPager, index);
        finishUpdate(viewPager);
        return fragment;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** The page shown; a page selected before the pager showed it is brought to the front first. */
    public int getSelectedIndex(ViewPager viewPager) {
        if (selectedIndex >= 0 && selectedIndex < getCount() && viewPager.getCurrentItem() != selectedIndex) {
            viewPager.setCurrentItem(selectedIndex, false);
        }
        return viewPager.getCurrentItem();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    /** The pages pull to refresh only while the header above them is fully open. */
    public void setHeaderExpanded(boolean expanded) {
        for (int i = 0; i < getCount(); i++) {
            Fragment page = getPage(i);
            if (page instanceof PullRefreshControl && ((PullRefreshControl) page).isPageEnabled()) {
                ((PullRefreshControl) page).setPullRefreshEnabled(expanded);
            }
        }
    }

    /** Loads the feed of the tab again from its top. */
    public void refreshTab(int index) {
        Fragment page = getPage(index);
        if (page instanceof RecommendFragment) {
            ((RecommendFragment) page).refreshFeed();
        } else if (page instanceof CollectFragment) {
            ((CollectFragment) page).onClickRetryButton();
        } else if (page instanceof TabExamExperienceFragment) {
            ((TabExamExperienceFragment) page).pauseCurrentPage();
        } else if (page instanceof ZhaokaoFragment) {
            ((ZhaokaoFragment) page).scrollToTop();
        }
    }

    /** The tag (label) the tag square (tab 100) is to show: its page turns to it. */
    public void selectTag(int tagId) {
        for (int i = 0; i < getCount(); i++) {
            if (getPage(i) instanceof TabExamExperienceFragment) {
                ((TabExamExperienceFragment) getPage(i)).selectTab(tagId);
            }
        }
    }

    /** A result of a screen opened from a page goes to the page shown. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
