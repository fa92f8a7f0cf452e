package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Finds the page view that a ViewPager shows now.
 */
public class PagerViewHelper {

    /**
     * The page whose left edge stands at the pager's scroll position (pages are laid out side by
     * side, one pager width apart); null before the pages are laid out.
     */
    public static View findCurrentView(ViewPager viewPager) {
        int left = viewPager.getScrollX() + viewPager.getPaddingLeft();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!params.isDecor && child.getLeft() == left) {
                return child;
            }
        }
        return null;
    }
}
