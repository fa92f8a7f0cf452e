/*
 * Loads the recommendation feed page by page for one feed type, using item offsets as page keys.
 * Each loadData call requests posts from MomentApi, parses the response on an io thread, posts a
 * refresh tip for the first page, logs the load, and passes the list to the paging callback. The
 * loadStatus field is shared state: it is sent with each request, decides which event is logged,
 * and is set to 3 after every successful load. insertPostIntoFeed edits the current page list
 * directly, and getLoadState wraps the base load-state stream.
 */
package com.vallenix.android.moment.home.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.ClickLogger;
import unnamed.RecommendParser;
import com.blankj.utilcode.util.ObjectUtils;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;
import unnamed.PageData;
import unnamed.MomentApi;
import unnamed.ValueLiveData;
import unnamed.CollectionUtils2;
import unnamed.AppContext;

/**
 * 推荐feed数据接收
 */
public class RecommendViewModel extends BasePageViewModel<BaseData, Integer> {

    // 请求时上报的加载状态
    public int loadStatus = 1;
    // feed推荐刷新提示
    public ValueLiveData<String> tipData = new ValueLiveData<>();

    /**
     * Feed kind sent with each request, passed to the parser, and mapped to a name by
     * getFeedTypeName.
     */
    public int feedType;

    public static final BaseData SENTINEL_A = new BaseData();
    public static final BaseData SENTINEL_B = new BaseData();
    public static final BaseData SENTINEL_C = new BaseData();
    public static final BaseData SENTINEL_D = new BaseData();

    public RecommendViewModel(int feedType) {
        super(10);
        this.feedType = feedType;
    }

    @Override
    public Integer getInitialKey() {
        // Keys are item offsets, so the first page starts at 0.
        return 0;
    }

    @Override
    public Integer getNextKey(Integer previous, List<BaseData> data) {
        // The next offset adds the count just loaded: a first page of 10 items gives key 10, and
        // another 10 items gives 20.
        return previous + data.size();
    }

    @Override
    public LiveData<LoadState> getLoadState() {
        // The mapped LiveData is built once and cached in the loadState field, so every observer
        // shares the same stream.
        if (loadState == null) {
            loadState = Transformations.map(super.getLoadState(), state -> {
                // A load that finished without content is reported as a successful next-page load,
                // so observers of this model never see the empty-finish state.
                if (state == LoadState.LOAD_FINISHED_WITHOUT_CONTENT) {
                    return LoadState.LOAD_NEXT_SUCCESS;
                }
                return state;
            });
        }
        return loadState;
    }

    public LiveData<LoadState> loadState;

    @Override
    public boolean hasMorePages(List<BaseData> result, List<BaseData> endLastLoad, int limit) {
        // More pages are expected as long as the last load returned at least one item. A null or
        // empty last load ends paging, whatever the limit.
        return !ObjectUtils.isEmpty(endLastLoad);
    }

    public RecommendParser createParser() {
        return new RecommendParser();
    }

    /**
     * Wraps the post in a RecommendInfo and inserts it just before the first non-empty
     * RecommendInfo in the current list, returning that index. Returns -1 when there is no page
     * data, no item list, or no such item. The list is changed in place, and no new value is
     * posted here.
     */
    public int insertPostIntoFeed(Post post) {
        PageData<BaseData> pageData = getPagingData().getValue();
        if (pageData == null) {
            return -1;
        }
        if (pageData.items == null) {
            return -1;
        }
        // change into RecommendInfo
        RecommendInfo data = new RecommendInfo();
        data.setPost(post);
        // find insert place
        for (int i = 0; i < pageData.items.size(); i++) {
            BaseData d = pageData.items.get(i);
            if (d instanceof RecommendInfo && !RecommendParser.isEmptyInfo((RecommendInfo) d)) {
                pageData.items.add(i, data);
                return i;
            }
        }
        return -1;
    }

    @Override
    public void loadData(Integer offset, int limit, PageCallback<BaseData> callback) {
        // check empty
        boolean result = getPagingData().getValue() == null || ObjectUtils.isEmpty(getPagingData().getValue().items);
        // needLoad is true only for the first page when nothing is shown yet. A refresh over
        // existing items sends false.
        boolean needLoad = offset == 0 && result;

        // A refresh keeps whatever status was set before it, and every later page reports 3.
        this.loadStatus = offset == 0 ? this.loadStatus : 3;
        boolean resetResult = (offset == 0);
        final long requestTime = System.currentTimeMillis();

        // 动态请求
        MomentApi.getInstance().getRecommendPosts(needLoad, feedType,
                limit, loadStatus, resetResult ? 1 : 0, requestTime, getFeedTypeName(feedType))
                .observeOn(Schedulers.io())
                .map(resp -> {
                    RecommendWrapper data = resp.getData();
                    // A response without data is parsed as an empty wrapper, so the chain does not
                    // fail on it.
                    if (data == null) {
                        data = new RecommendWrapper();
                    }
                    List<BaseData> posts = createParser().parse(feedType, offset, data);
                    // 显示提示
                    if (offset == 0) {
                        // Only the first page changes the tip text.
                        showUpdateTip(posts);
                    }
                    // log load success
                    logLoadEvent(this.loadStatus);

                    return posts;
                })
                .subscribe(new ApiObserverNew<List<BaseData>>() {
                    @Override
                    public void onSuccess(List<BaseData> posts) {
                        callback.onSuccess(posts);
                        // After any success the status becomes 3, so the next refresh also sends 3
                        // unless setLoadStatus is called first.
                        RecommendViewModel.this.setLoadStatus(3);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // 不是刷新
                        if (offset != 0) {
                            callback.onError(e);
                        } else {
                            // 刷新加载失败且无缓存显示失败
                            PageData<BaseData> pageData = getPagingData().getValue();
                            // When a refresh fails but items are already shown, neither a tip nor
                            // an error is passed on, so the current list stays on screen.
                            if (pageData == null || ObjectUtils.isEmpty(pageData.items)) {
                                tipData.updateValue(AppContext.get().getString(R.string.moment_no_new_posts));
                                callback.onError(e);
                            }
                        }
                    }
                });
    }

    public final void logLoadEvent(int loadStatus) {
        // Only statuses 2, 3 and 4 log an event. The initial value 1 and any other value log
        // nothing.
        if (loadStatus == 2) {
            ClickLogger.logEvent(30040104L);
        } else if (loadStatus == 3) {
            ClickLogger.logEvent(30040103L);
        } else if (loadStatus == 4) {
            ClickLogger.logEvent(30040105L);
        }
    }

    public final void showUpdateTip(List<BaseData> posts) {
        // A null or empty list sets no tip.
        if (!CollectionUtils2.isEmpty(posts)) {
            int postNum = 0;
            for (BaseData p : posts) {
                // Counts only non-empty RecommendInfo entries. For three items where one is an
                // empty info, postNum is 2 and the updated message is shown.
                if (p instanceof RecommendInfo && !RecommendParser.isEmptyInfo((RecommendInfo) p)) {
                    postNum = postNum + 1;
                }
            }
            if (postNum <= 0) {
                tipData.updateValue(AppContext.get().getString(R.string.moment_no_new_posts));
            } else {
                tipData.updateValue("推荐的内容已更新");
            }
        }
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public ValueLiveData<String> getTipLiveData() {
        return tipData;
    }

    public static String getFeedTypeName(int value) {
        // Any value not listed, such as 3, returns the empty string.
        String feedTypeName = "";
        switch (value) {
            case 0:
                feedTypeName = "vallenix.feeds.main";
                break;
            case 1:
                feedTypeName = "vallenix.feeds.zixun";
                break;
            case 2:
                feedTypeName = "vallenix.feeds.quanzi";
                break;
            case 4:
                feedTypeName = "vallenix.feeds.qa";
                break;
            case 100:
                feedTypeName = "vallenix.feeds.experience";
                break;
        }
        return feedTypeName;
    }
}
