/*
 * Feeds a FragmentPagerItems list to a ViewPager, taking each page's title, width and fragment
 * from its item. It also keeps weak references to live fragments by position: instantiateItem adds
 * them, destroyItem drops them and getExistingFragment reads them.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;

public class ItemsFragmentPagerAdapter extends FragmentPagerAdapter {

    public final FragmentPagerItems pagerItems;
    /**
     * Presized to the item count; weak values let the framework free fragments it drops.
     */
    public final SparseArrayCompat<WeakReference<Fragment>> fragmentCache;

    public ItemsFragmentPagerAdapter(FragmentManager fm, FragmentPagerItems pagerItems) {
        super(fm);
        this.pagerItems = pagerItems;
        this.fragmentCache = new SparseArrayCompat<>(pagerItems.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing first makes getExistingFragment return null for a destroyed page.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return getPagerItem(position).getWidth();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse a fragment already in the FragmentManager without calling
        // getItem, so caching here also covers restored fragments.
        final Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            fragmentCache.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        // Reached only when the superclass finds no existing fragment for the position.
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }

    /**
     * Returns the fragment (if it exists) at the given position. The fragment is cached in memory
     * by this adapter.
     *
     * @param position the position of the Fragment to retrieve.
     * @return cached Fragment if it exists, otherwise {@code null}. (call from {@link
     * #instantiateItem(ViewGroup, int)} first)
     */
    public Fragment getExistingFragment(int position) {
        final WeakReference<Fragment> fragmentRef = fragmentCache.get(position);
        // Null when nothing was cached for the position or the fragment was already collected.
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    public FragmentPagerItem getPagerItem(int position) {
        return (pagerItems.get(position));
    }
}
