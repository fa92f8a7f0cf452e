/*
 * Draws a pager's page dots through a pluggable painter. attach registers a page listener that
 * redraws on each page change, and onDraw hands the painter the view's size, the adapter's page
 * count and the current item.
 */
package com.vallenix.android.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The page dots under a pager: once attached, it draws one dot a page with its painter and follows
 * the page shown.
 */
public class ViewPagerIndicator extends LinearLayout {
    public IndicatorPainter painter;
    public ViewPager pager;

    public ViewPagerIndicator(Context context) {
        super(context);
        // LinearLayout skips onDraw by default when it has no background, and without this call
        // the painter would never run.
        setWillNotDraw(false);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setIndicatorPainter(IndicatorPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void attach(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a painter, a pager and its adapter are all set; they may be set
        // in any order, since each setter invalidates.
        if (painter != null && pager != null && pager.getAdapter() != null) {
            painter.paint(canvas, getWidth(), getHeight(), pager.getAdapter().getCount(), pager.getCurrentItem());
        }
    }

    public interface IndicatorPainter {
        void paint(Canvas canvas, int width, int height, int count, int current);
    }
}
