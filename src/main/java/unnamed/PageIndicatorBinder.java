package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Tells its listener each page change of a pager, with the page left and the page now shown.
 */
public class PageIndicatorBinder extends ViewPager.SimpleOnPageChangeListener {

    public interface Listener {
        void onPageChanged(int oldIndex, int newIndex);
    }

    public final Listener listener;
    public int current;

    public PageIndicatorBinder(Listener listener) {
        this.listener = listener;
    }

    /** With notifyNow, the listener hears the page shown at once (old and new the same). */
    public void attach(ViewPager pager, boolean notifyNow) {
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        if (notifyNow) {
            listener.onPageChanged(current, current);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int old = current;
        current = position;
        listener.onPageChanged(old, position);
    }
}
