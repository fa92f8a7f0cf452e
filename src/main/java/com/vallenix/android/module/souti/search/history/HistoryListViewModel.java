package com.vallenix.android.module.souti.search.history;

import com.vallenix.android.module.souti.search.history.data.History;
import com.vallenix.android.module.souti.search.history.data.TimeOption;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BackgroundSchedulers;
import unnamed.BasePageViewModel;
import unnamed.Callback;
import unnamed.Disposable;
import unnamed.HistoryApiFactory;
import unnamed.MainScheduler;
import unnamed.PageCallback;

/**
 * One type of the search history (1 photo, 2 text) for the year picked in the time switch, newest
 * first: each page continues after the creation time of the last search shown, and a date row
 * heads the searches of each day.
 */
public class HistoryListViewModel extends BasePageViewModel<History, Long> {

    /** How many years back the history can be shown, the current one included. */
    public static final int YEARS = 3;

    public final int historyType;
    public final List<TimeOption> timeOptions = new ArrayList<>();
    public final List<Callback<TimeOption>> timeObservers = new ArrayList<>();
    public int selectedTimeIndex;
    public Disposable request;

    public HistoryListViewModel(int historyType) {
        this.historyType = historyType;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < YEARS; i++) {
            timeOptions.add(new TimeOption((year - i) + "年", String.valueOf(year - i)));
        }
    }

    public List<TimeOption> timeOptions() {
        return timeOptions;
    }

    public int selectedTimeIndex() {
        return selectedTimeIndex;
    }

    /**
     * Picks another period: the label is updated and the list loads again from its first page.
     * Picking the one already shown changes nothing and answers false.
     */
    public boolean selectTimeOption(int index, Callback<TimeOption> callback) {
        if (index == selectedTimeIndex || index < 0 || index >= timeOptions.size()) {
            return false;
        }
        selectedTimeIndex = index;
        TimeOption option = timeOptions.get(index);
        for (Callback<TimeOption> observer : timeObservers) {
            observer.accept(option);
        }
        if (!timeObservers.contains(callback)) {
            callback.accept(option);
        }
        refresh();
        return true;
    }

    /**
     * Tells the callback the period shown now and each one picked later; the list of the period
     * shown loads then, unless it has already.
     */
    public void observeTime(Callback<TimeOption> callback) {
        timeObservers.add(callback);
        callback.accept(timeOptions.get(selectedTimeIndex));
        if (pager.getLoadState() == null) {
            refresh();
        }
    }

    @Override
    public Long getNextKey(Long currentKey, List<History> newItems) {
        // (boxed, so that an empty first page keeps the null key instead of failing to unbox it)
        return newItems.isEmpty() ? currentKey : Long.valueOf(newItems.get(newItems.size() - 1).getLocalPivot());
    }

    /** The date rows don't count: more pages follow while the last one brought a full page of searches. */
    @Override
    public boolean hasMorePages(List<History> currentItems, List<History> newItems, int localCount) {
        int count = 0;
        for (History history : newItems) {
            if (history.getLocalType() != History.HISTORY_TYPE_DATE) {
                count++;
            }
        }
        return count >= localCount;
    }

    @Override
    public void loadPage(Long nextKey, int localCount, PageCallback<History> callback) {
        if (request != null) {
            request.dispose();
        }
        // The day of the last search shown, so that a page going on with the same day adds no
        // second date row.
        String lastDate = null;
        if (nextKey != null) {
            List<History> shown = pager.getItems();
            if (!shown.isEmpty()) {
                lastDate = shown.get(shown.size() - 1).getLocalDate();
            }
        }
        String previousDate = lastDate;
        request = HistoryApiFactory.api()
                .listHistory(historyType, timeOptions.get(selectedTimeIndex).year, nextKey == null ? 0 : nextKey, localCount)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(rsp -> {
                    List<History> list = rsp == null || rsp.getData() == null ? new ArrayList<>() : rsp.getData();
                    callback.onSuccess(withDateRows(list, previousDate));
                }, callback::onError);
    }

    /** Puts a date row before the first search of each day (after lastDate, the day already shown). */
    public static List<History> withDateRows(List<History> list, String lastDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        List<History> rows = new ArrayList<>();
        String date = lastDate;
        for (History history : list) {
            String day = format.format(new Date(history.getCreatedTime()));
            history.setLocalType(History.HISTORY_TYPE_NORMAL);
            history.setLocalDate(day);
            history.setLocalPivot(history.getCreatedTime());
            if (!day.equals(date)) {
                History dateRow = new History();
                dateRow.setLocalType(History.HISTORY_TYPE_DATE);
                dateRow.setLocalDate(day);
                dateRow.setLocalPivot(history.getCreatedTime());
                rows.add(dateRow);
                date = day;
            }
            rows.add(history);
        }
        return rows;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (request != null) {
            request.dispose();
        }
    }
}
