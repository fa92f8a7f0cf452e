package unnamed;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Follows how far a collapsing header is scrolled away: reports the fraction (0 expanded, 1 fully
 * collapsed) and tells when it passes the threshold one way (collapsed) or the other (expanded).
 */
public class TitleScrollHelper {

    public interface Callback {
        default void onCollapsed() {
        }

        default void onOffsetChanged(float percent) {
        }

        default void onExpanded() {
        }

        /** The bar's background alpha, the scrolled fraction. */
        default void onAlphaChanged(float alpha) {
        }

        /** Dark (true) once past the threshold: the bar's texts and icons turn dark. */
        default void onThemeChanged(boolean isDark) {
        }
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

        default void onAlphaChanged(float alpha) {
        }
    }

    /** The recite home's form: the bar's alpha, and whether its title has turned dark. */
    public interface ScrollListener {
        void onScrollAlpha(float alpha);

        void onTitleStateChanged(boolean dark);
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
                    listener.onAlphaChanged(percent);
                }
            }

            @Override
            public void onExpanded() {
                listener.onExpanded();
            }
        });
    }

    public TitleScrollHelper(float threshold, ScrollListener listener) {
        this(threshold, new Callback() {
            @Override
            public void onAlphaChanged(float alpha) {
                listener.onScrollAlpha(alpha);
            }

            @Override
            public void onThemeChanged(boolean isDark) {
                listener.onTitleStateChanged(isDark);
            }
        });
    }

    public void attach(CollapsingToolbarLayout toolbarLayout, AppBarLayout appBarLayout) {
        bind(toolbarLayout, appBarLayout);
    }

    /**
     * Follows a scroll view: the fraction is the scrolled distance over {@code distance} px (at
     * most 1), and the bar turns dark once the fraction passes the threshold.
     */
    public void attach(int distance, NestedScrollView scrollView) {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                onScroll(distance <= 0 ? 1f : Math.min(1f, Math.max(0, y) / (float) distance)));
        onScroll(0f);
    }

    void onScroll(float percent) {
        callback.onAlphaChanged(percent);
        boolean dark = percent > threshold;
        if (collapsed == null || collapsed != dark) {
            collapsed = dark;
            callback.onThemeChanged(dark);
        }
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
