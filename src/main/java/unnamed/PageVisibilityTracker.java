package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Tells a pager's pages when they come into view and when they leave it: the page left gets
 * invisible(), the page selected visible(), for pages that are MonitorTargets.
 */
public class PageVisibilityTracker extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager pager;
    /**
     * The page in view; -1 before the first selection.
     */
    public int current;

    public PageVisibilityTracker(ViewPager pager, int current) {
        this.pager = pager;
        this.current = current;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == current) {
            return;
        }
        Fragment left = findPage(current);
        if (left instanceof MonitorTarget) {
            ((MonitorTarget) left).invisible();
        }
        current = position;
        Fragment selected = findPage(position);
        if (selected instanceof MonitorTarget) {
            ((MonitorTarget) selected).visible();
        }
    }

    public final Fragment findPage(int position) {
        if (position < 0 || !(pager.getAdapter() instanceof BaseFragmentPagerAdapter)) {
            return null;
        }
        return ((BaseFragmentPagerAdapter) pager.getAdapter()).findFragment(position);
    }
}
