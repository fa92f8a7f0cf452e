package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment pager of {@link BaseFragmentPagerAdapter} under the name some screens use; its
 * page count comes from getCount or, in their other form, getPageCount.
 */
public abstract class FragmentPagerAdapterBase extends BaseFragmentPagerAdapter {

    public FragmentPagerAdapterBase(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    public int getPageCount() {
        return 0;
    }
}
