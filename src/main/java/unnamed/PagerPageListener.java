/*
 * Keeps the quick-ask entry in step with a ViewPager. On each page selection it closes the
 * helper's popups and rebinds one shared card observer to the LiveData of the card at the new
 * position. The renderer serves as the lifecycle owner.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * ViewPager 页面变化监听器。
 */

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final ViewPager pager;
    public final List cardIds;
    public final QuickAskPageBinder.PageCardObserver cardObserver;
    public final MarkRenderer renderer;
    public final QuickAskPageBinder binder;

    public PagerPageListener(QuickAskPageBinder binder, ViewPager pager, List ids, MarkRenderer renderer) {
        this.binder = binder;
        this.pager = pager;
        this.cardIds = ids;
        this.renderer = renderer;
        // CurrentPageCardObserver reads pager, cardIds and binder back through this instance, so
        // one observer serves every page.
        cardObserver = new CurrentPageCardObserver(this);
    }

    @Override
    public void onPageSelected(int position) {
        QuickAskPageBinder.getHelper(binder).dismissPopups();
        // Popups are already closed at this point. A position past the id list leaves the previous
        // binding in place rather than throwing.
        if (position >= cardIds.size()) {
            return;
        }
        Long id = (Long) cardIds.get(position);
        cardObserver.bindLiveData(position, QuickAskPageBinder.getCards(binder).get(id), renderer);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

}
