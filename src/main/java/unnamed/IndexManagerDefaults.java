/*
 * Static default bodies for IndexManager methods, each taking the manager as its first argument.
 * attach registers the manager as a page change listener and then calls onPageSelected with the
 * current page. This saves the starting index even if the page never changes. The scroll callbacks
 * do nothing by default.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.exercise.objective.IndexManager;

public final class IndexManagerDefaults {

    public static void $default$attach(IndexManager indexManager, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(indexManager);
        indexManager.onPageSelected(viewPager.getCurrentItem());
    }

    public static void $default$onPageSelected(IndexManager indexManager, int position) {
        indexManager.saveIndex(position);
    }

    public static void $default$onPageScrollStateChanged(IndexManager indexManager, int i) {
    }

    public static void $default$onPageScrolled(IndexManager indexManager, int i, float v, int i2) {
    }
}
