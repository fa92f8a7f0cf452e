/*
 * Owns one quick-ask helper for an exercise, together with the card cache and policy, and wires
 * them to a ViewPager. observePager does nothing when the policy is disabled. Otherwise it
 * registers a PagerPageListener and fires its selection callback once for the page already
 * showing. PageCardObserver holds at most one LiveData subscription, dropping the old one before
 * observing the next card.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;

import java.util.List;

/**
 * 快速提问模块与多页面的绑定。
 */

public class QuickAskPageBinder {
    public final QuickAskHelper quickAsk;
    public final Cache2<Long, QuestionCard> cards;
    public final QuickAskPolicy policy;

    public QuickAskPageBinder(String concern, Exercise exercise, Cache2<Long, QuestionCard> cards,
                              QuickAskPolicy policy, @Nullable PointProvider<Integer> getTikuType, ViewGroup anchorView, BaseActivity context) {
        this.cards = cards;
        this.policy = policy;
        // Without a PointProvider the helper gets type 3. The provider is read only here, so later
        // changes to its value are not seen.
        quickAsk = new QuickAskHelper(context, anchorView, concern, exercise.getId(),
                getTikuType != null ? getTikuType.get() : 3);
    }

    /**
     * These static accessors let PagerPageListener and CurrentPageCardObserver reach the helper
     * and the card cache.
     */
    public static QuickAskHelper getHelper(QuickAskPageBinder binder) {
        return binder.quickAsk;
    }

    public static Cache2<Long, QuestionCard> getCards(QuickAskPageBinder binder) {
        return binder.cards;
    }

    /**
     * 与 ViewPager 的页面切换联动。
     */
    public void observePager(ViewPager pager, MarkRenderer renderer, List<Long> ids) {
        if (!policy.isEnabled()) {
            return;
        }

        ViewPager.OnPageChangeListener listener = new PagerPageListener(this, pager, ids, renderer);
        pager.addOnPageChangeListener(listener);
        // Adding the listener does not report the page already showing, so this call binds the
        // first card without waiting for a swipe.
        listener.onPageSelected(pager.getCurrentItem());
    }

    public interface PageBinderFactory {
        QuickAskPageBinder create(ViewGroup anchorView);
    }

    public static abstract class PageCardObserver implements ResultCallback3<QuestionCard> {
        public LiveData<QuestionCard> liveData;
        public int position;

        public void bindLiveData(int position, LiveData<QuestionCard> current, MarkRenderer renderer) {
            // Removing the old subscription keeps a previous page's card from triggering onChanged
            // after a switch.
            if (liveData != null) {
                liveData.removeObserver(this);
            }
            liveData = current;
            this.position = position;
            // A null LiveData leaves the observer detached until the next bind, while position
            // still takes the new value.
            if (liveData != null) {
                liveData.observe(renderer, this);
            }
        }

    }
}
