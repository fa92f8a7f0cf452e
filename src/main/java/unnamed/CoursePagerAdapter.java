package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The pages of a screen with one tab per course; getFragment gives the page made for a tab, or
 * null while the pager has not made it yet.
 */
public class CoursePagerAdapter extends FragmentPagerItemAdapter {

    public CoursePagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    public Fragment getFragment(int position) {
        return getPage(position);
    }
}
