/*
 * Returns the ViewPager's current page view, as found by PagerViewHelper.findCurrentView.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerUtils {

    public static View getCurrentPageView(ViewPager viewPager) {
        return PagerViewHelper.findCurrentView(viewPager);
    }
}
