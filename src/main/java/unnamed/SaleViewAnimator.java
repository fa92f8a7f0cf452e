package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;

/**
 * The sale page's animations: the floating help entry tucks half away while the list is dragged,
 * the title bar's colour follows how far the list has scrolled.
 */
public class SaleViewAnimator {

    public static void setupFloatingEntry(View entry) {
        if (entry != null) {
            entry.setTranslationX(0);
        }
    }

    /** State 0 shows the entry whole, state 1 tucks half of it behind the screen's edge. */
    public static void updateFloatingEntry(View entry, int state) {
        if (entry == null) {
            return;
        }
        entry.animate().cancel();
        entry.animate().translationX(state == 1 ? entry.getWidth() / 2f : 0).setDuration(200).start();
    }

    /** Hands on the list's scroll distance from its top after every scroll. */
    public static void observeScrollDistance(Activity activity, RecyclerView recyclerView, Callback<Integer> onDistance) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!activity.isFinishing()) {
                    onDistance.accept(view.computeVerticalScrollOffset());
                }
            }
        });
    }

    /** Fades the view's background to color (nothing when it has it already), telling onChanged each step. */
    public static void animateBackgroundColor(View view, int color, BiConsumer<View, Integer> onChanged) {
        int from = view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
        if (from == color) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofArgb(from, color).setDuration(200);
        animator.addUpdateListener(a -> {
            view.setBackgroundColor((Integer) a.getAnimatedValue());
            onChanged.accept(view, (Integer) a.getAnimatedValue());
        });
        animator.start();
    }
}
