package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;

/** Closes the soft keyboard of the page that a pager leaves, as a drag to another page starts. */
public class ViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager pager;

    public ViewPagerPageListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            KeyboardUtils.hideSoftInput(pager);
        }
    }
}
