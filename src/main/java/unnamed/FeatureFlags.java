package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * How a solution pager scrolls: the soft keyboard of a page closes as the user drags to another.
 */
public class FeatureFlags {

    public void bindPager(ViewPager viewPager, List<Long> questionIds) {
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
    }
}
