package unnamed;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pages of a tab layout on the home screen, one fragment per pager item.
 */
public class HomePagerAdapter extends TabPagerAdapter {

    public HomePagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
