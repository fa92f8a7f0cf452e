package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of month pages of a CalendarView. It is as tall as the rows of the month shown, what
 * ever height its layout params ask for.
 */
public class MonthViewPager extends ViewPager {

    private final CalendarView host;

    MonthViewPager(Context context, CalendarView host) {
        super(context);
        this.host = host;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = host.rowCount(getCurrentItem()) * host.itemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
