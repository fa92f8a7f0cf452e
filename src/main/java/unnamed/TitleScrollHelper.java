package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Follows how far a collapsing header is scrolled away: reports the fraction (0 expanded, 1 fully
 * collapsed) and tells when it passes the threshold one way (collapsed) or the other (expanded).
 */
public class TitleScrollHelper {

    public interface Callback {
        void onCollapsed();

        void onOffsetChanged(float percent);

        void onExpanded();
    }

    public final float threshold;
    public final Callback callback;
    /** null until the first offset is seen, then whether the header counts as collapsed. */
    public Boolean collapsed;

    /** The form the recite-word screens take: each reports only what it needs. */
    public interface Listener {
        default void onScroll(float fraction) {
        }

        default void onCollapsed() {
        }

        default void onExpanded() {
        }
    }

    public TitleScrollHelper(float threshold, Callback callback) {
        this.threshold = threshold;
        this.callback = callback;
    }

    public TitleScrollHelper(float threshold, Listener listener) {
        this(threshold, new Callback() {
            /** The app bar tells its offset on every layout: only a change is passed on. */
            float last = -1f;

            @Override
            public void onCollapsed() {
                listener.onCollapsed();
            }

            @Override
            public void onOffsetChanged(float percent) {
                if (percent != last) {
                    last = percent;
                    listener.onScroll(percent);
                }
            }

            @Override
            public void onExpanded() {
                listener.onExpanded();
            }
        });
    }

    public void attachTo(CollapsingToolbarLayout toolbarLayout, AppBarLayout appBarLayout) {
        bind(toolbarLayout, appBarLayout);
    }

    public void bind(CollapsingToolbarLayout toolbarLayout, AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
            int range = bar.getTotalScrollRange() - toolbarLayout.getMinimumHeight();
            onOffset(range <= 0 ? 0f : Math.min(1f, Math.abs(offset) / (float) range));
        });
    }

    public void onOffset(float percent) {
        callback.onOffsetChanged(percent);
        boolean nowCollapsed = percent >= threshold;
        if (collapsed == null || collapsed != nowCollapsed) {
            collapsed = nowCollapsed;
            if (nowCollapsed) {
                callback.onCollapsed();
            } else {
                callback.onExpanded();
            }
        }
    }
}
