package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.gwy.question.browse.BaseBrowseActivity;

import java.util.List;

/**
 * Turns a ViewPager2 carousel on by itself: every few seconds, while the user is not dragging,
 * it drags the pager one page on (a fake drag, so listeners can tell it from the user's), and
 * from the last page back to the first.
 */
public class ViewPagerHelper {
    public static final long INTERVAL_MILLIS = 3000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewPager2 viewPager;
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            ViewPager2 pager = viewPager;
            if (pager == null || pager.getAdapter() == null) {
                return;
            }
            int count = pager.getAdapter().getItemCount();
            if (count > 1 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                if (pager.getCurrentItem() >= count - 1) {
                    pager.setCurrentItem(0, false);
                } else if (pager.beginFakeDrag()) {
                    pager.fakeDragBy(-pager.getWidth());
                    pager.endFakeDrag();
                }
            }
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    private final View.OnAttachStateChangeListener attachListener =
            new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL_MILLIS);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacks(next);
        }
    };

    /** Moves the turning to this pager; a pager attached before stops turning. */
    public void attach(ViewPager2 viewPager) {
        handler.removeCallbacks(next);
        if (this.viewPager != null) {
            this.viewPager.removeOnAttachStateChangeListener(attachListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnAttachStateChangeListener(attachListener);
        handler.postDelayed(next, INTERVAL_MILLIS);
    }

    /**
     * Gives a solution pager one page a question: the question's solution page, of the course of
     * the screen (a SolutionPage) that holds the pager.
     */
    public void setup(ViewPager viewPager, List<Long> questionIds) {
        FragmentActivity activity = (FragmentActivity) viewPager.getContext();
        SolutionPage page = ComponentLookup.findInActivity(activity, SolutionPage.class);
        viewPager.setAdapter(new BaseBrowseActivity.SolutionPagerAdapter(
                activity.getSupportFragmentManager(), page.getTiCourse(), questionIds, null));
    }
}
