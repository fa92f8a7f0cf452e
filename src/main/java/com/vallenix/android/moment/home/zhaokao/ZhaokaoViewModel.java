/*
 * A paging source for the feed: each page asks the server for loadSize items at an offset,
 * filtered by the tag groups posted through setSelectedTags. The response is mapped on an IO
 * thread into BaseData items. A first page (offset 0) also publishes the refresh notice, puts an
 * optional counselor banner and a tab item ahead of the feed, and sets loadedLive once it
 * succeeds. The next page's offset is the key plus lastFeedCount, which the mapping step writes.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoAddCounselorBanner;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoBannerTab;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.CollectionUtils;
import unnamed.PageCallback;
import unnamed.ValueLiveData;
import unnamed.CalendarApi;

public class ZhaokaoViewModel extends BasePageViewModel<BaseData, Integer> {

    public ValueLiveData<String> refreshInfoLive = new ValueLiveData<>();
    public ValueLiveData<List<List<ArticleTag>>> selectedTagsLive = new ValueLiveData<>();
    public ValueLiveData<Boolean> loadedLive = new ValueLiveData<>();
    public String source;
    /**
     * Written on the IO thread during mapping and read by getNextKey; volatile makes that write
     * visible to the reading thread.
     */
    private volatile int lastFeedCount;

    public ZhaokaoViewModel(String source) {
        super(10);
        this.source = source;
    }

    public static ValueLiveData loadedLiveOf(ZhaokaoViewModel model) {
        return model.loadedLive;
    }

    public void setSelectedTags(List<List<ArticleTag>> tags) {
        this.selectedTagsLive.postValue(tags);
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    public ValueLiveData<Boolean> getLoadedLive() {
        return loadedLive;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<BaseData> currentItems) {
        // The next offset is the previous offset plus the feed count the server returned; 0 with 10 feeds gives 10.
        return lastKey + lastFeedCount;
    }

    public ValueLiveData<String> getRefreshInfoLive() {
        return refreshInfoLive;
    }

    @Override
    public void loadPage(Integer key, int loadSize, PageCallback<BaseData> callback) {
        FilterRequest request = new FilterRequest();
        request.setNum(loadSize);
        request.setOffset(key);
        // The tag filter is read from selectedTagsLive's current value at the moment the request
        // is built.
        request.setTags(buildTagArgs(selectedTagsLive.getValue()));
        CalendarApi.getInstance().getFeeds(request, source)
                .observeOn(Schedulers.io())
                .map(feedResultBaseRsp -> {
                    List<BaseData> baseDataList = new ArrayList<>();
                    if (feedResultBaseRsp.getData() == null) {
                        baseDataList.add(new ZhaokaoBannerTab());
                        // With no data, the mapping yields an empty list and the next offset stays
                        // where it was.
                        lastFeedCount = 0;
                        return new ArrayList<BaseData>();
                    }
                    List<RecommendInfo> feeds = feedResultBaseRsp.getData().getHotList();
                    if (CollectionUtils.isEmpty(feeds)) {
                        feeds = new ArrayList<>();
                    }
                    // Counted before entries with no article are removed, so the offset advances
                    // by what the server sent: 10 sent and 2 dropped shows 8 items but still adds
                    // 10.
                    lastFeedCount = feeds.size();
                    // 首次加载，添加公告
                    if (key == 0) {
                        // The notice is published only when it is non-empty, so an empty notice
                        // leaves the previous one in place.
                        if (!TextUtils.isEmpty(feedResultBaseRsp.getData().getRefreshInfo())) {
                            refreshInfoLive.updateValue(feedResultBaseRsp.getData().getRefreshInfo());
                        }
                        RecommendBanner recommendBanner = feedResultBaseRsp.getData().getRecommendBanner();
                        if (recommendBanner != null) {
                            ZhaokaoAddCounselorBanner banner = new ZhaokaoAddCounselorBanner();
                            banner.setContent(recommendBanner.getContent());
                            banner.setContentHighlights(recommendBanner.getContentHighlights());
                            banner.setJumpUrl(recommendBanner.getJumpUrl());
                            banner.setPicUrl(recommendBanner.getPicUrl());
                            baseDataList.add(banner);
                        }
                        baseDataList.add(new ZhaokaoBannerTab());
                    }
                    // 数据有问题，移除空值
                    Iterator<RecommendInfo> iterator = feeds.iterator();
                    while (iterator.hasNext()) {
                        RecommendInfo next = iterator.next();
                        // Only type 1 entries that lack an article are dropped; entries of other
                        // types stay even when their article is null.
                        if (next.getType() == 1 && next.getArticle() == null) {
                            iterator.remove();
                        }
                    }
                    baseDataList.addAll(feeds);
                    return baseDataList;
                })
                .subscribe(new BaseApiObserver<List<BaseData>>() {
                    @Override
                    public void onResult(@NonNull List<BaseData> result) {
                        // Items are delivered first, and loadedLive is then set for offset 0 only,
                        // so the fragment's reloadData runs once the first page has been handed
                        // over.
                        callback.onSuccess(result);
                        // 首次加载成功通知外界
                        if (key == 0) {
                            loadedLive.updateValue(true);
                        }
                    }

                    @Override
                    public void onHttpError(int code, Throwable error) {
                        // HTTP errors get the base handling and are then passed to the paging
                        // callback.
                        super.onHttpError(code, error);
                        callback.onError(error);
                    }
                });
    }

    /**
     * Each inner list is one tag group: its type comes from its first tag, ids of 0 or less are
     * dropped, and a group with no remaining id is skipped. Each inner list must be non-empty,
     * since get(0) reads its first tag. For example, a group holding ids 0, 5 and 7 becomes one
     * argument with ids 5 and 7, and a group holding only 0 adds nothing. A null or empty input
     * gives an empty list.
     */
    public static List<FilterRequest.ArticleTagArg> buildTagArgs(List<List<ArticleTag>> data) {
        List<FilterRequest.ArticleTagArg> tagArgs = new ArrayList<>();
        if (CollectionUtils.isEmpty(data)) {
            return tagArgs;
        }
        for (List<ArticleTag> datum : data) {
            FilterRequest.ArticleTagArg arg = new FilterRequest.ArticleTagArg();
            arg.setType(datum.get(0).getType());
            List<Long> ids = new ArrayList<>();
            for (ArticleTag articleTag : datum) {
                if (articleTag.getId() > 0) {
                    ids.add(articleTag.getId());
                }
            }
            arg.setIds(ids);
            if (!CollectionUtils.isEmpty(arg.getIds())) {
                tagArgs.add(arg);
            }
        }
        return tagArgs;
    }

}
