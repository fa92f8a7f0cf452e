/*
 * Shows a month calendar that marks days holding timetable episodes, with the selected day's
 * episodes listed below it. initListeners wires month changes, day selection and pager scrolling,
 * and posts an initial jump to today. Each of these paths calls loadTimetable, which zips a
 * month-range list request and/or a single-day detail request into one TimetableMergeData. The
 * result then marks scheme dates and/or fills the adapter. schemeColor is a static set in onCreate
 * and read by toCalendar, so markers get their color only after onCreate has run.
 */
package com.vallenix.android.ke.calendar;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.calendar.entity.TimetableDetailData;
import com.vallenix.android.ke.calendar.entity.TimetableEpisode;
import com.vallenix.android.ke.calendar.entity.TimetableMergeData;
import com.vallenix.android.ke.databinding.CalendarActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.ListDividerDecoration;
import unnamed.OnCalendarSelectListener;
import unnamed.CalendarStatistics;
import unnamed.TimeFormatUtils;
import unnamed.EpisodeListAdapter2;
import unnamed.LectureApi;

/**
 * 课程表
 */
@Route("/episode/calendar")
public class CalendarCompactActivity extends BaseActivity {


    /**
     * Read once in onCreate to choose the entry name reported to CalendarStatistics.
     */
    @RequestParam
    public String from;

    @ViewBinding
    public CalendarActivityBinding binding;
    /**
     * Static, so every instance shares it; onCreate overwrites it from resources before any
     * markers are built.
     */
    public static int schemeColor;
    public final EpisodeListAdapter2 adapter = createAdapter();

    /**
     * Called from the field initializer of adapter, so an override runs before a subclass's own
     * fields are initialized and must not depend on them.
     */
    public EpisodeListAdapter2 createAdapter() {
        return new EpisodeListAdapter2();
    }

    /**
     * The day is normalized to its start before the request. On any error this emits a DetailData
     * wrapping a new empty TimetableDetailData instead of failing, so the zip in loadTimetable
     * still produces a result.
     */
    public final Observable<TimetableMergeData.DetailData> fetchDetailData(long detailDay) {
        long start = TimeFormatUtils.getDayStart(detailDay);
        return LectureApi.getInstance().getTimetableItemDetail(start).toObservable()
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TimetableMergeData.DetailData>>() {
                    @Override
                    public ObservableSource<? extends TimetableMergeData.DetailData> apply(Throwable throwable) throws Exception {
                        TimetableMergeData.DetailData detailData = new TimetableMergeData.DetailData();
                        detailData.setData(new TimetableDetailData());
                        return Observable.just(detailData);
                    }
                });
    }

    public final Observable<TimetableMergeData.ListData> fetchListData() {
        // The range runs from the start of the first day in this list to the end of the last one;
        // an empty list leaves both bounds at 0.
        List<Calendar> results = binding.calendar.getCurrentMonthCalendars();
        long start = 0L,
                end = 0L;
        if (CollectionUtils.isNotEmpty(results)) {
            int size = results.size();
            start = TimeFormatUtils.getDayStart(results.get(0).getTimeInMillis());
            end = TimeFormatUtils.getDayEnd(results.get(size - 1).getTimeInMillis());
        }
        // Errors become a ListData with an empty list, so one failed request does not drop the
        // detail half of the zip.
        return LectureApi.getInstance().getTimetableItems(start, end).toObservable().onErrorResumeNext(throwable -> {
            TimetableMergeData.ListData listData = new TimetableMergeData.ListData();
            listData.setData(new ArrayList<>());
            return Observable.just(listData);
        });
    }

    /**
     * list adds the month-range request, and a time of -1 means no single-day detail is wanted.
     * The combiner identifies results by type, so the order in requestList does not matter.
     */
    public final void loadTimetable(boolean list, long time) {
        LinkedList<Observable<? extends BaseRsp>> requestList = new LinkedList<>();

        if (list) {
            requestList.add(fetchListData());
        }

        if (time != -1L) {
            requestList.add(fetchDetailData(time));
        }

        ApiObservable.zip(requestList, objects -> {
            TimetableMergeData mergeData = new TimetableMergeData();
            for (int i = 0; objects != null && i < objects.length; i++) {
                if (objects[i] instanceof TimetableMergeData.ListData) {
                    mergeData.listData = ((TimetableMergeData.ListData) objects[i]).getData();
                } else if (objects[i] instanceof TimetableMergeData.DetailData) {
                    BaseRsp<TimetableDetailData> data = (TimetableMergeData.DetailData) objects[i];
                    if (data.getData() != null) {
                        mergeData.detailData = data.getData().getEpisodes();
                    }
                }
            }
            // Without this flag, a detail-only load would hand a null listData to markSchemeDates,
            // which would replace the existing markers with an empty map.
            mergeData.containTimetableList = list;
            return mergeData;
        }).subscribe(new BaseApiObserver<TimetableMergeData>(CalendarCompactActivity.this) {
            @Override
            public void onSuccess(@NonNull TimetableMergeData mergeData) {
                if (mergeData.containTimetableList) {
                    markSchemeDates(mergeData.listData);
                }
                if (time != -1L) {
                    showDetailEpisodes(mergeData.detailData);
                }
            }
        });
    }

    public final void initListeners() {
        // The title and markers are refreshed for the new month, and -1 leaves the current episode
        // list untouched.
        binding.calendar.setOnMonthChangeListener((year, month) -> {
            binding.month.setText(formatMonthTitle(year, month));
            loadTimetable(true, -1L);
        });
        binding.calendar.setOnCalendarSelectListener(new OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isOutOfMonth) {
                // For a day outside the shown month the month-range request is skipped and only
                // that day's detail is loaded.
                long pickedDate = TimeFormatUtils.getDayStart(calendar.getTimeInMillis());
                loadTimetable(!isOutOfMonth, pickedDate);
                CalendarStatistics.trackAction("切换日期");
            }
        });
        binding.calendar.getMonthViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame and keeps the pager's height equal to the calendar
                // view's current height while pages move.
                ViewGroup.LayoutParams layoutParams = binding.calendar.getMonthViewPager().getLayoutParams();
                layoutParams.height = binding.calendar.getHeight();
                binding.calendar.getMonthViewPager().setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                CalendarStatistics.trackAction("翻页");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 默认设置今天
        binding.calendar.post(() -> {
            // Posted, so the scroll happens once the calendar view is attached. The load then
            // fetches both this month's markers and today's episodes.
            long time = System.currentTimeMillis();
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(time);
            long today = TimeFormatUtils.getDayStart(calendar.getTimeInMillis());
            // MONTH from java.util.Calendar is zero-based, while scrollToCalendar takes it
            // one-based, hence the +1.
            binding.calendar.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
            loadTimetable(true, today);
        });
    }

    /**
     * The empty placeholder and the list are always shown opposite each other.
     */
    public final void showDetailEpisodes(List<ContentEpisode> episodeList) {
        adapter.setEpisodes(episodeList);
        boolean isEmpty = CollectionUtils.isEmpty(episodeList);
        binding.emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.episodeList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds one marker per episode keyed by the marker's toString. Episodes whose dates give the
     * same string share one entry, and setSchemeDate receives the whole map each time.
     */
    public final void markSchemeDates(List<TimetableEpisode> listData) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; listData != null && i < listData.size(); i++) {
            Calendar calendar = toCalendar((listData.get(i)).getStartTime());
            map.put(calendar.toString(), calendar);
        }
        binding.calendar.setSchemeDate(map);
    }

    @NonNull
    public static Calendar toCalendar(long timeInMills) {
        java.util.Calendar calendarTemp = java.util.Calendar.getInstance();
        calendarTemp.setTimeInMillis(timeInMills);
        Calendar calendar = new Calendar();
        calendar.setYear(calendarTemp.get(java.util.Calendar.YEAR));
        calendar.setMonth(calendarTemp.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(calendarTemp.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setSchemeColor(schemeColor);
        return calendar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 returns an episode's watch progress. Missing extras arrive as -1 and are
        // passed on to the adapter unchanged.
        if (resultCode == RESULT_OK &&
                data != null) {
            if (10 == requestCode) {
                long episodeId = data.getLongExtra("episode_id", -1);
                int watchedSeconds = data.getIntExtra("watched.seconds", -1);
                double watchedPercent = data.getDoubleExtra("watched.percent", -1);
                adapter.updateWatchProgress(episodeId, watchedSeconds, watchedPercent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initListeners runs, so the markers from the first load already use this
        // color.
        schemeColor = getResources().getColor(R.color.calendar_scheme_text_color);
        binding.month.setText(formatMonthTitle(binding.calendar.getCurYear(), binding.calendar.getCurMonth()));
        binding.preMonth.setOnClickListener(v -> {
            binding.calendar.scrollToPre();
        });
        binding.nextMonth.setOnClickListener(v -> {
            binding.calendar.scrollToNext();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.episodeList.setLayoutManager(linearLayoutManager);
        binding.episodeList.addItemDecoration(new ListDividerDecoration(getSelf(), R.drawable.list_divider, true));
        binding.episodeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int adapterPosition = parent.getChildAdapterPosition(view);
                // This is the last adapter index, not the count. With 5 items it is 4, so only
                // position 4 gets the extra 15dp bottom gap.
                int itemCount = (parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0) - 1;
                outRect.bottom += adapterPosition == itemCount ? DensityUtils.dp2px(15) : 0;
            }
        });
        binding.episodeList.setAdapter(adapter);
        initListeners();

        // The source maps in two steps: my_lecture gives 0 and then 我的课程, profile_my_lecture gives
        // 1 and then 我的, and any other value ends at 其它.
        int cat = -1;
        // An absent from parameter is treated as an unknown source and falls to the default name.
        switch (from == null ? "" : from) {
            case  "my_lecture":
                cat = 0;
                break;
            case "profile_my_lecture":
                cat = 1;
                break;
            default:
                break;
        }
        String name;
        switch (cat) {
            case 0:
                name = "我的课程";
                break;
            case 1:
                name = "我的";
                break;
            default:
                name = "其它";
                break;
        }
        CalendarStatistics.trackEnter(name);
    }

    @NonNull
    public static CharSequence formatMonthTitle(int year, int month) {
        // month is expected one-based, matching the calendar view. The StringBuilder itself is
        // returned as the CharSequence.
        StringBuilder stringBuilder = new StringBuilder(16);
        stringBuilder.append(year).append("年").append(month).append("月");
        return stringBuilder;
    }

    @Override
    public String getPageId() {
        return "coursecalendar";
    }
}
