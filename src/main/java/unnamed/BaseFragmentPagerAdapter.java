package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager of fragments (androidx's FragmentPagerAdapter) whose pages are made by getItem or, in
 * the other form its subclasses use, by createFragment.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    /** Makes the page at the position; subclasses override this or getItem. */
    @NonNull
    public Fragment createFragment(int position) {
        throw new IllegalStateException(getClass().getName() + " overrides neither getItem nor createFragment");
    }

    /** The fragments the pager has made or restored, by position. */
    public final SparseArray<Fragment> pageFragments = new SparseArray<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pageFragments.put(position, fragment);
        return fragment;
    }

    /** The fragment at the position, null before the pager has made it. */
    public Fragment findFragment(int position) {
        return pageFragments.get(position);
    }
}
