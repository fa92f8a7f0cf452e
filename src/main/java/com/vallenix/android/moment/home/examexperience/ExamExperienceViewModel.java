/*
 * Loads the recommendation feed for one label id page by page, using a Long cursor as the page
 * key. The first request uses -1. After each page, getNextKey takes the score of the last
 * accumulated item if it is a post (type 3), article (type 1) or lecture (type 14), and returns
 * null otherwise. loadPage requests pageSize items for that key and label and, on the first page,
 * puts the response wrapper first when it carries a rolling banner. It then drops type 1 entries
 * without an article, keeps only the three supported types, and marks posts and articles before
 * passing the list to the callback.
 */
package com.vallenix.android.moment.home.examexperience;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MomentApi;
import unnamed.BasePageViewModel;
import unnamed.CollectionUtils2;
import unnamed.PageCallback;
import unnamed.StringUtils;

/**
 * @Description :考试经验model
 */
public class ExamExperienceViewModel extends BasePageViewModel<BaseData, Long> {

    public int labelId;

    public ExamExperienceViewModel(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public boolean hasMorePages(List<BaseData> allList, List<BaseData> pageList, int pageSize) {
        return StringUtils.isNotEmpty(pageList);
    }

    @Override
    public Long getInitialKey() {
        return -1L;
    }

    @Override
    public Long getNextKey(Long lastKey, List<BaseData> allList) {
        if (StringUtils.isEmpty(allList)) {
            return null;
        }
        // 没有更多数据，nextKey赋值为null
        BaseData lastItem = allList.get(allList.size() - 1);
        // Example: if the last item is a type 3 entry whose post score is 1200, the next request
        // is keyed 1200; if it is the banner wrapper or any other type, the key is null.
        if (lastItem instanceof RecommendInfo) {
            RecommendInfo info = (RecommendInfo) lastItem;
            if (info.getType() == 3) {
                return info.getPost().getScore();
            }
            if (info.getType() == 1) {
                return info.getArticle().getScore();
            }
            if (info.getType() == 14) {
                return info.getLecture().score;
            }
        }
        return null;
    }

    @Override
    public void loadPage(Long nextKey, int pageSize, PageCallback<BaseData> callback) {
        MomentApi.getInstance().getRecommendList(pageSize, nextKey, labelId)
                .subscribe(new BaseApiObserver<BaseRsp<RecommendWrapper>>() {
                    @Override
                    public void onHttpError(int code, @NonNull Throwable error) {
                        super.onHttpError(code, error);
                        callback.onError(error);
                    }

                    @Override
                    public void onResult(@NonNull BaseRsp<RecommendWrapper> rsp) {
                        // A response without data is passed on as an empty page, not as an error.
                        if (rsp.getData() == null) {
                            callback.onSuccess(new ArrayList<>());
                        } else {
                            List<BaseData> dataList = new ArrayList<>();
                            //轮播图
                            if (nextKey != null && nextKey.equals(getInitialKey())
                                    && StringUtils.isNotEmpty(rsp.getData().getRollingBanner())) {
                                // Index 0 puts the wrapper ahead of every feed item; it is added
                                // only when nextKey equals the initial key -1, so later pages
                                // never repeat the banner.
                                dataList.add(0, rsp.getData());
                            }
                            List<RecommendInfo> hotList = rsp.getData().getHotList();
                            if (CollectionUtils2.isEmpty(hotList)) {
                                hotList = new ArrayList<>();
                            }
                            // 过滤掉没有文章内容的文章推荐
                            Iterator<RecommendInfo> it = hotList.iterator();
                            // Removal goes through the iterator because removing from hotList
                            // inside a for-each loop would throw ConcurrentModificationException;
                            // when hotList was not empty, this edits the response's own list.
                            while (it.hasNext()) {
                                RecommendInfo info = it.next();
                                if (info.getType() == 1 && info.getArticle() == null) {
                                    it.remove();
                                }
                            }
                            //帖子列表
                            for (RecommendInfo item : hotList) {
                                // Types other than 3, 1 and 14 are dropped here, and type 14
                                // lectures are added without any flag being set.
                                if (isSupportedType(item)) {
                                    if (item.getType() == 3) {
                                        item.getPost().setLocalRecommendExperience(true);
                                    } else if (item.getType() == 1) {
                                        item.getArticle().setLocalRecommendExperience(true);
                                    }
                                    dataList.add(item);
                                }
                            }
                            callback.onSuccess(dataList);
                        }
                    }
                });
    }

    /**
     * 过滤的type
     */
    public boolean isSupportedType(RecommendInfo item) {
        // Accepts exactly the three types that getNextKey can turn into a cursor.
        return item.getType() == 3
                || item.getType() == 1
                || item.getType() == 14;
    }
}
