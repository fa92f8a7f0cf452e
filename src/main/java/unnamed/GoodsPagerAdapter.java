/*
 * Pager adapter over fragment pages that can switch pull-down on or off for every goods page that
 * already exists.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.ke.home.GoodsFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class GoodsPagerAdapter extends ItemsFragmentPagerAdapter {
    public GoodsPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    public void setGoodsEditable(boolean enabled) {
        for (int i = 0; i < getCount(); i++) {
            // Only fragments that are already instantiated are reached, so pages not yet created
            // are skipped by this loop.
            Fragment existingFragment = getExistingFragment(i);
            if (existingFragment instanceof GoodsFragment) {
                ((GoodsFragment) existingFragment).enablePullDown(enabled);
            }
        }
    }
}
