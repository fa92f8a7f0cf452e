/*
 * Shows the quick-ask entry for the page it is bound to. When the observed card changes and the
 * pager's current item equals the bound position, it passes that page's card id and the new card
 * to the binder's helper.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;

/**
 * 只关心当前页面题卡的观察者。
 */

public class CurrentPageCardObserver extends QuickAskPageBinder.PageCardObserver {
    public final PagerPageListener pagerListener;

    public CurrentPageCardObserver(PagerPageListener listener) {
        this.pagerListener = listener;
    }

    @Override
    public void onChanged(QuestionCard card) {
        // position is set by bindLiveData; an update that arrives while another page is current is
        // ignored.
        if (pagerListener.pager.getCurrentItem() == position) {
            QuickAskHelper helper = QuickAskPageBinder.getHelper(pagerListener.binder);
            helper.showEntry((Long) pagerListener.cardIds.get(pagerListener.pager.getCurrentItem()), card);
        }
    }
}
