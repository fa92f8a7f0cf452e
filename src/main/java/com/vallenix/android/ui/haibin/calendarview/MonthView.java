package com.vallenix.android.ui.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of the CalendarView: a grid of 7 columns, one row per week of the month. Days
 * of the neighbouring months fill the first and last rows of the list but are not drawn. The
 * subclasses draw each day through three hooks: onDrawScheme (the marks), onDrawSelected (the
 * selection) and onDrawText (the text).
 */
public abstract class MonthView extends View {

    /** Text of the day numbers of this month. */
    protected Paint curMonthTextPaint = new Paint();
    /** Text of the selected day. */
    protected Paint selectTextPaint = new Paint();
    /** Second line (the mark's text) of a day. */
    protected Paint secondTextPaint = new Paint();
    /** Second line of the selected day. */
    protected Paint selectedSecondTextPaint = new Paint();
    /** Fill of the selection. */
    protected Paint selectedPaint = new Paint();
    /** Fill of a day's mark; its colour is the day's scheme colour or the view's. */
    protected Paint schemePaint = new Paint();
    /** Text of today, when not selected. */
    protected Paint curDayTextPaint = new Paint();
    /** Height of a row. */
    protected int itemHeight;
    /** Width of a column. */
    protected int itemWidth;
    /** Offset from a cell's top to the baseline that centres a day number in the cell. */
    protected float textBaseLine;

    CalendarView host;
    int year;
    int month;
    List<Calendar> items = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        initTextPaint(curMonthTextPaint, 15, CalendarView.COLOR_TEXT);
        initTextPaint(selectTextPaint, 15, CalendarView.COLOR_SELECTED_TEXT);
        initTextPaint(secondTextPaint, 10, CalendarView.COLOR_SECOND_TEXT);
        initTextPaint(selectedSecondTextPaint, 10, CalendarView.COLOR_SELECTED_TEXT);
        initTextPaint(curDayTextPaint, 15, CalendarView.COLOR_THEME);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(CalendarView.COLOR_THEME);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(CalendarView.COLOR_SCHEME);
    }

    private void initTextPaint(Paint paint, float sizeSp, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
    }

    /** Draws the marks of a day that has any. */
    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selection of a day; true to draw the day's marks over it as well. */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the day's number (and any text under it). */
    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setup(CalendarView host, int year, int month) {
        this.host = host;
        this.year = year;
        this.month = month;
        itemHeight = host.itemHeight;
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        refresh();
    }

    /** Rebuilds the days, with the marks and selection the view holds now. */
    void refresh() {
        items = host.buildMonth(year, month);
        requestLayout();
        invalidate();
    }

    int rowCount() {
        return items.size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, rowCount() * itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) {
            return;
        }
        for (int index = 0; index < items.size(); index++) {
            Calendar calendar = items.get(index);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = getPaddingLeft() + index % 7 * itemWidth;
            int y = index / 7 * itemHeight;
            boolean isSelected = calendar.equals(host.selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    schemePaint.setColor(calendar.getSchemeColor() != 0
                            ? calendar.getSchemeColor() : CalendarView.COLOR_SCHEME);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** The day of this month under a point, or null. */
    Calendar dayAt(float x, float y) {
        if (itemWidth <= 0 || itemHeight <= 0 || x < getPaddingLeft()) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / itemWidth);
        int row = (int) (y / itemHeight);
        int index = row * 7 + column;
        if (column > 6 || row < 0 || index >= items.size() || !items.get(index).isCurrentMonth()) {
            return null;
        }
        return items.get(index);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return dayAt(event.getX(), event.getY()) != null;
            case MotionEvent.ACTION_UP:
                Calendar day = dayAt(event.getX(), event.getY());
                if (day != null && host != null) {
                    host.selectDay(day, true);
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }
}
