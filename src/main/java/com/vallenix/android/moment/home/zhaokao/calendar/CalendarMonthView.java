/*
 * Draws each day cell of a month grid for the calendar widget: the day number or a fixed label on
 * today, the type 1 scheme text beneath it, a round badge for each type 2 scheme near the top
 * right, and a highlight behind the selected day. Paints and badge metrics are set once in the
 * constructor, but textPaint's colour is changed for every badge drawn. getPrimaryScheme links the
 * draw methods, deciding both which text appears below the day and whether the highlight is a tall
 * rounded rectangle or a circle.
 */
package com.vallenix.android.moment.home.zhaokao.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.ui.haibin.calendarview.MonthView;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;

public class CalendarMonthView extends MonthView {

    /**
     * Badge text paint, left-aligned, so callers centre text by subtracting half its measured
     * width.
     */
    public Paint textPaint = new Paint();
    /**
     * Centre-aligned, but only used to fill badge circles.
     */
    public Paint schemePaint = new Paint();
    public float circleRadius;
    public float textOffset;

    public CalendarMonthView(Context context) {
        super(context);
        textPaint.setTextSize(DensityUtils2.dp2px(10));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setFakeBoldText(true);
        circleRadius = DensityUtils2.dp2px(9);
        // These metrics come from textPaint, which the badge text itself is drawn with.
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        // baseline offset that centres the badge text inside the circle
        textOffset = circleRadius
                - metrics.descent
                + (metrics.bottom - metrics.top) / 2
                + DensityUtils2.dp2px(1);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        final int cx = x + itemWidth / 2;
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (CollectionUtils2.isNotEmpty(schemes)) {
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getType() == 2) {
                    // Badges sit 18dp right of the cell centre, touching the cell top; several
                    // type 2 schemes in one cell draw on the same spot, the last on top.
                    final float cx1 = cx + DensityUtils2.dp2px(18);
                    final float cy = y + circleRadius;
                    schemePaint.setColor(0xFFFFFFFF);
                    // Drawn first, 0.5dp larger, so a white rim shows around the coloured circle.
                    canvas.drawCircle(cx1, cy, circleRadius + DensityUtils2.dp2px(0.5F), schemePaint);
                    // One exact tag literal gets a yellow badge with dark text; any other tag gets
                    // blue with white text.
                    if (scheme.getScheme().equals("国")) {
                        schemePaint.setColor(0xFFFFE51C);
                        textPaint.setColor(0xFF3C464F);
                    } else {
                        schemePaint.setColor(0xFF5C73F5);
                        textPaint.setColor(0xFFFFFFFF);
                    }
                    canvas.drawCircle(cx1, cy, circleRadius, schemePaint);
                    canvas.drawText(scheme.getScheme(), cx1 - measureSchemeWidth(scheme.getScheme()) / 2,
                            y + textOffset, textPaint);
                }
            }
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //绘制背景
        this.selectedPaint.setStyle(Paint.Style.FILL);
        // Shadow colour comes from a resource and is set on every selected draw.
        this.selectedPaint.setShadowLayer(DensityUtils2.dp2px(4), 0, DensityUtils2.dp2px(1),
                getResources().getColor(R.color.moment_calender_bg_shadow));
        // A day with a count scheme has a second text line, so the highlight is a 30dp-wide pill
        // from 4dp to 49dp below y; corner radius 40 is in raw pixels.
        if (getPrimaryScheme(calendar) != null) {
            int rectWidth = DensityUtils2.dp2px(30);
            int rectheight = DensityUtils2.dp2px(43);

            canvas.drawRoundRect(
                    new RectF(
                            x + itemWidth / 2 - rectWidth / 2,
                            y + DensityUtils2.dp2px(4),
                            x + itemWidth / 2 + rectWidth / 2,
                            y + rectheight + DensityUtils2.dp2px(6)),
                    40, 40, this.selectedPaint);
        } else {
            // Without a count the highlight is a 15dp-radius circle centred 19dp below y.
            int rectWidth = DensityUtils2.dp2px(15);
            canvas.drawCircle(x + itemWidth / 2, y + DensityUtils2.dp2px(4) + rectWidth, rectWidth, this.selectedPaint);
        }
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + itemWidth / 2;
        // Day text is raised by a sixth of the cell height and scheme text lowered by a tenth:
        // with itemHeight 60, baselines sit 10px above and 6px below y plus textBaseLine.
        final int cy = y - itemHeight / 6;
        Calendar.Scheme scheme = getPrimaryScheme(calendar);
        String schemeStr = scheme != null ? scheme.getScheme() : "";
        String dayStr = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(dayStr, cx, cy + textBaseLine, selectTextPaint);
            if (!TextUtils.isEmpty(schemeStr)) {
                canvas.drawText(schemeStr, cx, y + itemHeight / 10 + textBaseLine, selectedSecondTextPaint);
            }
        } else {
            canvas.drawText(dayStr, cx, cy + textBaseLine, curMonthTextPaint);
            if (!TextUtils.isEmpty(schemeStr)) {
                canvas.drawText(schemeStr, cx, y + itemHeight / 10 + textBaseLine, secondTextPaint);
            }
        }
    }

    /**
     * First type 1 scheme wins; null when the list is empty or has none.
     */
    public final Calendar.Scheme getPrimaryScheme(Calendar calendar) {
        if (CollectionUtils2.isNotEmpty(calendar.getSchemes())) {
            for (Calendar.Scheme scheme : calendar.getSchemes()) {
                if (scheme.getType() == 1) {
                    return scheme;
                }
            }
        }
        return null;
    }

    public final float measureSchemeWidth(String schemeStr) {
        return textPaint.measureText(schemeStr);
    }
}
