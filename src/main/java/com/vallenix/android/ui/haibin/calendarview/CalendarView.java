/*
 * Stacks a week-name bar over a ViewPager with one page per month, from January of MIN_YEAR to
 * December of MAX_YEAR, where position = (year - MIN_YEAR) * 12 + month - 1. Pages are MonthViews
 * built by reflection from monthViewClass and set up with this view, their year and their month.
 * selected, itemHeight and buildMonth stay package-visible for them. Every selection goes through
 * selectDay, which stores the day, refreshes the attached pages and then tells the listener.
 * setSchemeDate swaps the mark map that dayOf merges into each day it builds.
 */
package com.vallenix.android.ui.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a row of week day names over a pager of month pages (weeks start on Sunday).
 * Today is selected at first; tapping a day of the month selects it, and paging to another month
 * selects today there or its first day. Days given to setSchemeDate carry their marks. The month
 * page class is the layout's {@code app:month_view} (a MonthView with a Context constructor),
 * else DefaultMonthView. The one-letter methods are the names the callers use.
 */
public class CalendarView extends LinearLayout {

    /**
     * Package-visible drawing colours, all fully opaque (alpha 0xFF).
     */
    static final int COLOR_THEME = 0xFF5C73F5;
    static final int COLOR_TEXT = 0xFF3C464F;
    static final int COLOR_SECOND_TEXT = 0xFF8A9095;
    static final int COLOR_SELECTED_TEXT = 0xFFFFFFFF;
    static final int COLOR_SCHEME = 0xFFFF8C1A;
    /**
     * The year range fixes the page count: (2055 - 1971 + 1) * 12 = 1020 months.
     */
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2055;
    /**
     * Week bar labels run from Sunday to Saturday, matching the Sunday-first offset in buildMonth.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Day selection: onCalendarEvent gets a day out of the view's range, onCalendarSelect a
     * selected day (isClick: by a tap).
     */
    public interface OnCalendarSelectListener {
        /**
         * Only scrollToCalendar calls this, for a year outside MIN_YEAR to MAX_YEAR.
         */
        void onCalendarEvent(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month runs from 1 to 12. */
        void onMonthChange(int year, int month);
    }

    /**
     * Row height in pixels, from calendar_height, or 56dp when the attribute is absent.
     */
    final int itemHeight;
    /** The selected day, or null. */
    Calendar selected;
    /**
     * Captured once at construction, so it does not advance while the view lives.
     */
    private final Calendar today;
    /**
     * Keyed by the yyyyMMdd string of Calendar.toString(); dayOf looks every built day up here.
     */
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private final Class<?> monthViewClass;
    private final MonthViewPager monthViewPager;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewName = ta.getString(R.styleable.CalendarView_month_view);
        itemHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, dp(56));
        ta.recycle();
        try {
            // A missing or empty attribute gives DefaultMonthView, and an unknown class name fails
            // inflation with IllegalArgumentException. A class without a Context constructor fails
            // later, in createMonthView.
            monthViewClass = monthViewName == null || monthViewName.isEmpty()
                    ? DefaultMonthView.class : Class.forName(monthViewName);
        } catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException("month_view: " + monthViewName, ex);
        }

        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        // Built through dayOf, so it is flagged as the current day. No marks exist yet because the
        // map is still empty.
        selected = dayOf(now);

        addView(createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        monthViewPager = new MonthViewPager(context, this);
        monthViewPager.setAdapter(new MonthAdapter());
        // The jump to today's month happens before the page listener is added, so it does not run
        // onMonthShown.
        monthViewPager.setCurrentItem(positionOf(today.getYear(), today.getMonth()), false);
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
        addView(monthViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createWeekBar(Context context) {
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String name : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(COLOR_SECOND_TEXT);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(text, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return weekBar;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return today.getMonth();
    }

    /** Every cell of the month shown, the neighbouring months' days of its first and last week included. */
    public List<Calendar> getCurrentMonthCalendars() {
        // Follows the page shown, not the selected day.
        int position = monthViewPager.getCurrentItem();
        return buildMonth(yearOf(position), monthOf(position));
    }

    /** Marks the days of the map (keyed by Calendar.toString()) and clears every other day's marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The entries are copied, so later changes to the caller's map do not reach this view. The
        // Calendar values themselves are shared.
        this.schemeDates.clear();
        if (schemeDates != null) {
            this.schemeDates.putAll(schemeDates);
        }
        if (selected != null) {
            // The selected day is a separate object, so its marks are merged again. A missing
            // entry gives null, which clears them.
            selected.mergeScheme(this.schemeDates.get(selected.toString()));
        }
        refreshPages();
    }

    /** Shows the month of the day and selects it, telling the select listener (not as a tap). */
    public void scrollToCalendar(int year, int month, int day) {
        // The default Calendar is lenient, so an overflowing day rolls over; e.g. 2023, month 2,
        // day 30 becomes 2 March 2023.
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(year, month - 1, day);
        Calendar calendar = dayOf(target);
        // For an out-of-range year the listener gets onCalendarEvent, and the selection and the
        // page stay as they were.
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarEvent(calendar);
            }
            return;
        }
        // selected is set before the page change, because setCurrentItem without smooth scrolling
        // runs onMonthShown at once. That call then finds the selection inside its month and keeps
        // it.
        selected = calendar;
        int position = positionOf(calendar.getYear(), calendar.getMonth());
        if (monthViewPager.getCurrentItem() != position) {
            monthViewPager.setCurrentItem(position, false);
        }
        selectDay(calendar, false);
    }

    /** Next month. */
    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        int position = monthViewPager.getCurrentItem() + 1;
        // The last position, 1019, is December 2055; beyond it nothing happens.
        if (position < monthViewPager.getAdapter().getCount()) {
            monthViewPager.setCurrentItem(position, smoothScroll);
        }
    }

    /** Previous month. */
    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        int position = monthViewPager.getCurrentItem() - 1;
        // Position 0 is January 1971, the first page.
        if (position >= 0) {
            monthViewPager.setCurrentItem(position, smoothScroll);
        }
    }

    void selectDay(Calendar day, boolean isClick) {
        selected = day;
        // Pages are redrawn before the listener hears of the new day.
        refreshPages();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void onMonthShown(int position) {
        int year = yearOf(position);
        int month = monthOf(position);
        // Months span four to six rows (rowCount), so the pager is laid out again for the new
        // page's height.
        monthViewPager.requestLayout();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        // A selection already inside the shown month is kept. Otherwise today is chosen in today's
        // month, or else the first day; e.g. paging to March 2030 selects 1 March 2030.
        if (selected == null || selected.getYear() != year || selected.getMonth() != month) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            if (today.getYear() != year || today.getMonth() != month) {
                day.clear();
                day.set(year, month - 1, 1);
            }
            selectDay(dayOf(day), false);
        }
    }

    private void refreshPages() {
        // Only pages the pager currently holds are refreshed; pages instantiated later are set up
        // afresh by the adapter.
        for (int index = 0; index < monthViewPager.getChildCount(); index++) {
            View child = monthViewPager.getChildAt(index);
            if (child instanceof MonthView) {
                ((MonthView) child).refresh();
            }
        }
    }

    private Calendar dayOf(java.util.Calendar date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        // Defaults to true; buildMonth overrides it for the neighbouring months' days.
        calendar.setCurrentMonth(true);
        // equals compares only year, month and day.
        calendar.setCurrentDay(calendar.equals(today));
        calendar.mergeScheme(schemeDates.get(calendar.toString()));
        return calendar;
    }

    /** The weeks of a month, Sunday first, as days with their marks. */
    List<Calendar> buildMonth(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        // DAY_OF_WEEK counts SUNDAY as 1, so a month starting on a Wednesday (4) has an offset of
        // 3, and the grid starts on the Sunday three days earlier.
        int offset = date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int cells = rowsOf(year, month) * 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> days = new ArrayList<>(cells);
        for (int index = 0; index < cells; index++) {
            Calendar day = dayOf(date);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            days.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static int rowsOf(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        int offset = date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        // Rounds up to whole weeks: an offset of 3 with 31 days gives 40 / 7 = 5 rows. A 28-day
        // February starting on a Sunday gives 4 rows, and an offset of 6 with 31 days gives 6.
        return (offset + date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    int rowCount(int position) {
        return rowsOf(yearOf(position), monthOf(position));
    }

    private static int positionOf(int year, int month) {
        // E.g. March 2024 gives 53 * 12 + 2 = 638. yearOf(638) = 1971 + 53 = 2024 and monthOf(638)
        // = 2 + 1 = 3, which reverse it.
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private static int yearOf(int position) {
        return MIN_YEAR + position / 12;
    }

    private static int monthOf(int position) {
        return position % 12 + 1;
    }

    private MonthView createMonthView() {
        try {
            // Needs a public constructor taking only a Context. Any reflective failure surfaces as
            // IllegalStateException when the page is created.
            return (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("month_view " + monthViewClass.getName(), ex);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its MonthView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView monthView = createMonthView();
            monthView.setup(CalendarView.this, yearOf(position), monthOf(position));
            // The adapter adds the page to the pager itself, as PagerAdapter requires, and
            // destroyItem removes it again.
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
