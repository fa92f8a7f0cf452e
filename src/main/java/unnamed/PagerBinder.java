/*
 * Attaches a ViewPager to a container along with next and previous actions.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public interface PagerBinder {

    void bindPager(ViewGroup container, ViewPager pager, Runnable next, Runnable prev);
}
