/*
 * Wraps a pager adapter in a LoopAdapter and translates between the real page positions that
 * callers see and the inner positions the underlying pager uses. Callers set and read real
 * positions through the overridden setCurrentItem and getCurrentItem, which convert with
 * toInnerPosition and toRealPosition. An internal listener, installed in each constructor,
 * receives the pager's inner callbacks. It jumps without animation off the first and last inner
 * positions once scrolling settles, and forwards real positions to the listener stored by
 * setOnPageChangeListener. setAdapter must come before paging calls, because without an adapter
 * setCurrentItem does nothing and getCurrentItem returns 0.
 */
package com.vallenix.android.module.souti.temp.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import unnamed.LoopAdapter;
import unnamed.PagerAdapterBase;

public class LoopViewPager extends CustomViewPager {

    /**
     * Set by setAdapter and null until then, which makes getCurrentItem return 0 and
     * setCurrentItem do nothing.
     */
    public LoopAdapter loopAdapter;
    /**
     * Kept so that a LoopAdapter created by a later setAdapter gets the same setting.
     */
    public boolean boundaryCaching = false;
    /**
     * Receives only real positions; it is stored by setOnPageChangeListener instead of being
     * registered with the pager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    // maps the inner positions of the loop adapter back to real positions for the outer listener
    public ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        // Offset from the previous onPageScrolled call; it is -1 until the first call, so a single
        // zero offset alone never triggers a jump.
        float lastOffset = -1;
        // Last real position passed on by onPageSelected, so repeated selections that map to the
        // same real page are forwarded once.
        float lastSelectedPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = getRawCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // Once scrolling stops on the first or last inner position, jump without animation
                // to the inner position that toInnerPosition gives for the same real page.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0
                        || position == loopAdapter.getInnerCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter != null) {
                int realPosition = loopAdapter.toRealPosition(position);
                // Needs two zero offsets in a row, so the jump only happens when the pager is at
                // rest on a boundary inner position, not while passing through it.
                if (positionOffset == 0
                        && lastOffset == 0
                        && (position == 0
                        || position == loopAdapter.getInnerCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
                position = realPosition;
            }

            lastOffset = positionOffset;
            if (pageChangeListener != null) {
                // On the last real page the offset is not forwarded: past halfway the listener is
                // told it is on page 0, otherwise on the last page, both with offset 0. For
                // example, with 5 real pages at real position 4 and offset 0.7, the call is
                // onPageScrolled(0, 0, 0).
                if (position != loopAdapter.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(position, positionOffset,
                            positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        pageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        pageChangeListener.onPageScrolled(position, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            final int realPosition = loopAdapter.toRealPosition(position);
            if (lastSelectedPosition != realPosition) {
                lastSelectedPosition = realPosition;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition);
                }
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        initPageListener();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    /**
     * Final because it runs from the constructors; it goes through super so that the internal
     * listener is registered with the pager, while the overridden setter only stores outer
     * listeners.
     */
    public final void initPageListener() {
        super.setOnPageChangeListener(internalPageListener);
    }

    /**
     * Steps back one page with wrap-around: with count 5, position 0 gives -1 + 5 = 4 and position
     * 7 gives 6 % 5 = 1.
     */
    public static int getPreviousPosition(int position, int count) {
        int previousPosition = position - 1;
        if (previousPosition < 0) {
            previousPosition += count;
        } else {
            previousPosition %= count;
        }
        return previousPosition;
    }

    /**
     * Inner position, bypassing the override that converts it to a real one.
     */
    private int getRawCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public PagerAdapterBase getAdapter() {
        return loopAdapter != null ? loopAdapter.getRealAdapter() : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real positions and smooth-scrolls only when the page actually changes.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setAdapter(PagerAdapterBase adapter) {
        // Every adapter is wrapped, and the caching flag is applied before the wrapper reaches the
        // pager; the pager then starts on real page 0.
        loopAdapter = new LoopAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean adapterCaching) {
        boundaryCaching = adapterCaching;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(boundaryCaching);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter == null) {
            return;
        }
        // Callers pass a real position, but the pager needs the inner one.
        item = loopAdapter.toInnerPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
