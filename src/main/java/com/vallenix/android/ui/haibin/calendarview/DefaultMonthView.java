package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The month page used when the layout names none: the selected day in a filled circle, a day with
 * marks gets a dot under its number, today's number in the theme colour.
 */
public class DefaultMonthView extends MonthView {

    private final float dotRadius;

    public DefaultMonthView(Context context) {
        super(context);
        dotRadius = 2.5f * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight - 4 * dotRadius, dotRadius, schemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight / 2f, Math.min(itemWidth, itemHeight) * 0.4f, selectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        String text = String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(text, x + itemWidth / 2f, y + textBaseLine, selectTextPaint);
        } else {
            canvas.drawText(text, x + itemWidth / 2f, y + textBaseLine, calendar.isCurrentDay() ? curDayTextPaint : curMonthTextPaint);
        }
    }
}
