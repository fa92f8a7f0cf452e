/*
 * Shows a month calendar above a paged list of articles for the chosen day. onCreate sets a
 * transparent immersive status bar, builds the view model and list, then wires the month arrows,
 * the calendar listeners and the province checkbox. A month change refreshes the header and
 * fetches that month's enrollment marks, while picking a day or toggling the checkbox resets the
 * view model and reloads the articles. Once the calendar view has run its posted task, it jumps to
 * today, fetches this month's marks and loads articles for the current time.
 */
package com.vallenix.android.moment.home.zhaokao.calendar;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentZhaokaoCalenderActivityBinding;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.zhaokao.data.EnrollCalendar;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.ui.haibin.calendarview.CalendarView;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseItemAdapter;
import unnamed.CalendarApi;
import unnamed.Callback;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.PageController;
import unnamed.StatusBarUtils;

@Route("/moment/zhaokao/calendar")
public class CalendarActivity extends BaseActivity {

    @ViewBinding
    public MomentZhaokaoCalenderActivityBinding binding;

    /**
     * Created in initView, so every listener that touches it must be registered after initView
     * runs.
     */
    public CalendarViewModel viewModel;
    public PageController<Article, Integer, ArticleViewHolder> adapter
            = new PageController<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.enableImmersive(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());

        // Must come before the listeners below, which read viewModel when they fire.
        initView();
        binding.curMonth.setText(formatMonth(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth()));
        binding.preMonth.setOnClickListener(v -> {
            binding.calendarView.scrollToPre();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.nextMonth.setOnClickListener(v -> {
            binding.calendarView.scrollToNext();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The callback is only used for the first load after layout; later day picks go straight
        // to the view model from the select listener.
        setupCalendarListeners(ts -> viewModel.setSelectedDate(ts, binding.onlyFocusProvince.isChecked()));

        // Only the article list is reset and reloaded here, with the new filter passed through the
        // view model.
        binding.onlyFocusProvince.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setFollowProvince(isChecked);
            EventTracker tracker = EventTracker.create();
            tracker.addExtra("follow_province", isChecked ? "勾选" : "未勾选");
            tracker.addCommonExtras();
            tracker.logEvent("fb_apply_calendar");
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Page-level event logged once per onCreate, under the same event name as the checkbox
        // event but without the follow_province extra.
        EventTracker tracker = EventTracker.create();
        tracker.addCommonExtras();
        tracker.logEvent("fb_apply_calendar");
    }

    public final void initView() {
        viewModel = new CalendarViewModel();
        ArticleAdapter articleAdapter = new ArticleAdapter(viewModel::loadNext);

        // The root view is bound before setup so the controller has it when the list is attached.
        adapter.bindRootView(binding.getRoot());
        adapter.setup(this, viewModel, articleAdapter, false);

        // Every list item gets a 12dp gap above it and 15dp on each side.
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dp2px(12);
                outRect.left = DensityUtils.dp2px(15);
                outRect.right = DensityUtils.dp2px(15);
            }
        });
        binding.pullRefreshContainer.setPullToRefresh(false);
        binding.pullRefreshContainer.setEnabled(false);
    }

    /**
     * Month is not zero-padded, so formatMonth(2, 3) returns "2.3".
     */
    public final String formatMonth(int year, int month) {
        return String.format("%d.%d", year, month);
    }

    /**
     * Days that yield no marks are skipped; two entries for the same day share a key, so the later
     * one wins. An empty list passes an empty map.
     */
    public final void applyEnrollCalendars(List<EnrollCalendar> enrollCalendars) {
        Map<String, Calendar> map = new HashMap<>();
        for (EnrollCalendar e : enrollCalendars) {
            Calendar calendar = toCalendar(e);
            if (calendar != null) {
                map.put(calendar.toString(), calendar);
            }
        }
        binding.calendarView.setSchemeDate(map);
    }

    /**
     * Returns a day cell only when there is a count or a tag to show; a missing date or neither
     * value gives null.
     */
    public final Calendar toCalendar(EnrollCalendar enrollCalendar) {
        if (enrollCalendar.date == null) {
            return null;
        }
        if (enrollCalendar.enrollCount > 0 || !TextUtils.isEmpty(enrollCalendar.tagContent)) {
            // The key is read as epoch milliseconds and split into fields in the device's default
            // time zone.
            long timestamp = enrollCalendar.date.key;
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            Calendar calendar = new Calendar();
            calendar.setYear(cal.get(java.util.Calendar.YEAR));
            // java.util.Calendar months are zero-based, while the calendar widget expects 1 to 12.
            calendar.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
            if (enrollCalendar.enrollCount > 0) {
                // Type 1 holds the count text; CalendarMonthView treats it as the primary scheme
                // drawn under the day number. An enrollCount of 3 gives "3" followed by the
                // literal suffix.
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setScheme(enrollCalendar.enrollCount + "场");
                scheme.setType(1);
                calendar.addScheme(scheme);
            }
            if (!TextUtils.isEmpty(enrollCalendar.tagContent)) {
                // Type 2 holds the tag text, which CalendarMonthView draws as a round badge.
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setScheme(enrollCalendar.tagContent);
                scheme.setType(2);
                calendar.addScheme(scheme);
            }
            return calendar;
        }
        return null;
    }

    public final void setupCalendarListeners(Callback<Long> onLoadArticle) {
        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            binding.curMonth.setText(formatMonth(year, month));
            loadEnrollCalendars(year, month);
        });
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                viewModel.setSelectedDate(calendar.getTimeInMillis(), binding.onlyFocusProvince.isChecked());
            }

            @Override
            public void onCalendarEvent(Calendar calendar) {
            }
        });
        // Posted so the scroll and first loads run after the calendar view is attached, not during
        // onCreate.
        binding.calendarView.post(() -> {
            long current = System.currentTimeMillis();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(current);
            final int year = cal.get(java.util.Calendar.YEAR);
            final int month = cal.get(java.util.Calendar.MONTH) + 1;
            final int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
            binding.calendarView.scrollToCalendar(year, month, day);
            loadEnrollCalendars(year, month);
            // The exact current time, not midnight, is what is passed as the selected date.
            onLoadArticle.accept(current);
        });
    }

    /**
     * The month is sent as the millisecond time of its first day, together with the current
     * checkbox state. Only success is handled here; the results replace the calendar's marks.
     */
    public final void loadEnrollCalendars(int year, int month) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(1);
        CalendarApi.getInstance().getEnrollCalendars(calendar.getTimeInMillis(), binding.onlyFocusProvince.isChecked()).subscribe(new BaseRspObserver<List<EnrollCalendar>>(this) {
            @Override
            public void onSuccess(@NonNull List<EnrollCalendar> enrollCalendars) {
                applyEnrollCalendars(enrollCalendars);
            }
        });
    }

    /**
     * Inner adapter; its page loader is the view model's loadNext, so scrolling near the end asks
     * the view model for the next page.
     */
    public class ArticleAdapter extends BaseItemAdapter<Article, ArticleViewHolder> {
        public ArticleAdapter(BaseItemAdapter.NextPageLoader nextPageLoader) {
            super(nextPageLoader);
        }

        @Override
        public void bindItemViewHolder(@NonNull ArticleViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public ArticleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ArticleViewHolder(parent);
        }
    }
}
