package unnamed;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pages of a tab layout, one fragment per pager item; page titles are the items' titles.
 */
public class TabPagerAdapter extends FragmentPagerItemAdapter {

    public TabPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
