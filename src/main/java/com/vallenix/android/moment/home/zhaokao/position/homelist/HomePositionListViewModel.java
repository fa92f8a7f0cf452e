/*
 * Pages recommended positions by numeric offset for the list page. loadData sends the current
 * filter tags with the offset and limit, keeps only position entries, and records how many raw
 * entries the server returned. getNextKey then advances by that raw count, so filtered-out entries
 * are neither re-requested nor skipped. updateFilterTags replaces the tags used by later requests.
 */
package com.vallenix.android.moment.home.zhaokao.position.homelist;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoViewModel;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppSchedulers;
import unnamed.BasePageViewModel;
import unnamed.CalendarApi;
import unnamed.CollectionHelper;
import unnamed.ObservableData;
import unnamed.PageCallback;

public class HomePositionListViewModel extends BasePageViewModel<PositionInfo, Integer> {

    /**
     * Read on every page request, so new tags apply from the next load onward.
     */
    public ObservableData<List<List<ArticleTag>>> filterTags = new ObservableData<>();

    // Number of entries the server returned for each requested offset, before filtering.
    private final Map<Integer, Integer> fetchedCounts = new ConcurrentHashMap<>();

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastCursor, List<PositionInfo> datas) {
        // The offset advances by the number of entries the server returned, for example 0 then 20
        // after a page of 20, including entries dropped in loadData.
        Integer fetched = fetchedCounts.get(lastCursor);
        // Falls back to the delivered count only when no raw count was recorded for that offset.
        return lastCursor + (fetched != null ? fetched : datas.size());
    }

    @Override
    public void loadData(Integer offset, int limit, PageCallback<PositionInfo> pageCallback) {
        FilterRequest request = new FilterRequest();
        request.setNum(limit);
        request.setOffset(offset);
        // The current filter value is read at request time, so one paging sequence can mix filters
        // if the tags change midway.
        request.setTags(ZhaokaoViewModel.buildTagArgs(filterTags.getValue()));
        CalendarApi.instance().listRecommends(request)
                .observeOn(AppSchedulers.worker())
                .map(rsp -> {
                    List<PositionInfo> infos = new ArrayList<>();
                    // Written on the worker scheduler before filtering, so a page with 20 raw
                    // entries records 20 even if fewer pass. A reload at the same offset
                    // overwrites the entry.
                    fetchedCounts.put(offset, rsp.getData() != null && rsp.getData().getHotList() != null
                            ? rsp.getData().getHotList().size() : 0);
                    if (rsp.getData() != null && !CollectionHelper.isEmpty(rsp.getData().getHotList())) {
                        for (RecommendInfo info : rsp.getData().getHotList()) {
                            // Only type 15 entries with a position payload are kept: 20 raw
                            // entries with 3 of another type deliver 17 positions while the next
                            // offset still moves by 20.
                            if (info.getType() == 15 && info.getPositionInfo() != null) {
                                infos.add(info.getPositionInfo());
                            }
                        }
                    }
                    return infos;
                })
                .subscribe(new BaseApiObserver<List<PositionInfo>>() {
                    @Override
                    public void onFailed(int code, Throwable error){
                        super.onFailed(code, error);
                        // Failures reach the pager as errors instead of as an empty page.
                        pageCallback.onError(error);
                    }

                    @Override
                    public void onSuccess(@NonNull List<PositionInfo> positionInfos) {
                        pageCallback.onLoaded(positionInfos);
                    }
                });
    }

    public void updateFilterTags(List<List<ArticleTag>> tags) {
        filterTags.setValue(tags);
    }
}
