/*
 * Pages articles for one selected time and province filter, using a running offset as the page
 * key. The activity calls setSelectedDate or setFollowProvince, which store the new values, reset
 * paging and request the first page. loadPage does nothing while the timestamp is still 0, so no
 * articles load before a date has been set.
 */
package com.vallenix.android.moment.home.zhaokao.calendar;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.CalendarApi;
import unnamed.PageCallback;

public class CalendarViewModel extends BasePageViewModel<Article, Integer> {

    public long timestamp;
    public boolean followProvince;

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    /**
     * The first argument is the previous key, so offsets accumulate: 0 plus 20 returned items
     * gives 20, then 20 plus 15 gives 35.
     */
    @Override
    public Integer getNextKey(Integer pageSize, List<Article> data) {
        return pageSize + data.size();
    }

    @Override
    public void loadPage(Integer prev, int size, PageCallback<Article> callback) {
        // No request and no callback until a date is set.
        if (timestamp == 0) {
            return;
        }
        CalendarApi.getInstance().getArticles(timestamp, followProvince, prev, size)
                .subscribe(new BaseRspObserver<List<Article>>() {
                    @Override
                    public void onFailed(int errCode, Throwable cause) {
                        super.onFailed(errCode, cause);
                        callback.onFail(cause);
                    }

                    @Override
                    public void onSuccess(@NonNull List<Article> data) {
                        callback.onSuccess(data);
                    }
                });
    }

    public void setSelectedDate(long timestamp, boolean followProvince) {
        this.timestamp = timestamp;
        this.followProvince = followProvince;
        // Values are stored before reset and loadInit so the fresh first page uses them.
        reset();
        loadInit();
    }

    public void setFollowProvince(boolean followProvince) {
        this.followProvince = followProvince;
        reset();
        loadInit();
    }
}
