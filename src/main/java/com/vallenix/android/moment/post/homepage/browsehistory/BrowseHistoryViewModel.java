/*
 * Pages browse history of one type from the server and turns each page into a flat list in which
 * every history entry is preceded by either a BrowseTime day header or a BrowseDivider. The cursor
 * for each page is the score of the last entry, and the same score drives day grouping across page
 * boundaries. Deletions arrive through onItemDeleted, which finds the matching entry in the loaded
 * list and removes it together with the header or divider next to it, so the grouping stays
 * consistent.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.invisible.Invisible;
import com.vallenix.android.moment.post.homepage.browsehistory.time.BrowseTime;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.BrowseHistoryApi;
import unnamed.CollectionUtils2;
import unnamed.DateUtils;
import unnamed.PageCallback;
import unnamed.PageData;
import unnamed.StringUtils;

public class BrowseHistoryViewModel extends BasePageViewModel<BaseData, Long> {
    public int historyType;

    public BrowseHistoryViewModel(int type) {
        this.historyType = type;
    }

    @Override
    public Long getInitialKey() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long sign, List<BaseData> items) {
        if (StringUtils.isEmpty(items)) {
            return 0L;
        }

        if (items.get(items.size() - 1) instanceof BrowseHistory) {
            return ((BrowseHistory) items.get(items.size() - 1)).getScore();
        } else {
            throw new RuntimeException("The last data should instanceof BrowseHistory");
        }

    }

    @Override
    public void loadPage(Long cursor, int pageSize, PageCallback<BaseData> callback) {
        BrowseHistoryApi.get().listHistory(historyType, cursor, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<BrowseHistory>>>() {
                    @Override
                    public void onSuccess(BaseRsp<List<BrowseHistory>> rsp) {

                        long start = 0;

                        // On a later page, grouping continues from the last entry already loaded:
                        // if the new page's first entry falls on the same day, it gets a divider
                        // rather than a second header.
                        if (cursor != 0 && getPagingData().getValue() != null
                                && CollectionUtils2.isNotEmpty(((PageData) getPagingData().getValue()).items)) {
                            List<BaseData> loaded = ((PageData) getPagingData().getValue()).items;
                            start = ((BrowseHistory) loaded.get(loaded.size() - 1)).getScore();
                        }

                        List<BaseData> items = buildItems(rsp, start);
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        callback.onFailure(e);
                    }
                });
    }

    /**
     * Loads the first page only when there is no paging data or no items, so calling it on a
     * filled list does nothing.
     */
    public void loadIfEmpty() {
        if (null == getPagingData() || null == getPagingData().getValue()
                || StringUtils.isEmpty(((PageData) getPagingData().getValue()).items)) {
            loadInitial();
        }
    }

    public final List<BaseData> buildItems(BaseRsp<List<BrowseHistory>> rsp, long start) {
        List<BaseData> items = new ArrayList<>();

        if (CollectionUtils2.isNotEmpty(rsp.getData())) {
            for (int i = 0; i < rsp.getData().size(); i++) {
                BrowseHistory item = rsp.getData().get(i);

                // Example: entries on days A, A, B with start on day A give divider, e1, divider,
                // e2, header(B), e3; start advances to each entry's score, so each comparison is
                // with the entry before it.
                if (!DateUtils.isSameDay(start, item.getScore())) {
                    BrowseTime browseTime = new BrowseTime();
                    browseTime.time = item.getScore();
                    items.add(browseTime);
                } else {
                    items.add(new BrowseDivider());
                }
                items.add(item);

                start = item.getScore();
            }
        }
        return items;
    }

    /**
     * Dispatches on the deleted object's class; any other class is ignored.
     */
    public void onItemDeleted(BaseData item) {
        if (item instanceof Article) {
            removeArticle((Article) item);
        } else if (item instanceof Post) {
            removePost((Post) item);
        } else if (item instanceof Invisible) {
            removeInvisible((Invisible) item);
        }
    }

    public final void removeInvisible(Invisible item) {
        List<BaseData> items = ((PageData) getPagingData().getValue()).items;

        // A null item list means nothing is loaded, so there is nothing to remove.
        if (null == items) {
            return;
        }

        int removeIndex = -1;
        // 是否有和需要移除的item 相同时间的item
        boolean hasSameTime = false;

        // Finds the entry of type 100 with the same id and notes whether any other entry shares
        // the deleted item's day; removeArticle and removePost do the same for types 1 and 3.
        for (int i = 0; i < items.size(); i++) {
            BaseData data = items.get(i);
            if (data instanceof BrowseHistory
                    && ((BrowseHistory) data).getType() == 100
                    && ((BrowseHistory) data).getInvisible().id == item.id) {
                removeIndex = i;
            } else if (data instanceof BrowseHistory
                    && DateUtils.isSameDay(((BrowseHistory) data).getScore(), item.score)) {
                hasSameTime = true;
            }
        }

        removeAroundItem(items, removeIndex, hasSameTime);
    }

    public final void removeArticle(Article item) {

        List<BaseData> items = ((PageData) getPagingData().getValue()).items;

        if (null == items) {
            return;
        }

        int removeIndex = -1;
        // 是否有和需要移除的item 相同时间的item
        boolean hasSameTime = false;

        for (int i = 0; i < items.size(); i++) {
            BaseData data = items.get(i);
            if (data instanceof BrowseHistory
                    && ((BrowseHistory) data).getType() == 1
                    && ((BrowseHistory) data).getArticle().getId() == item.getId()) {
                removeIndex = i;
            } else if (data instanceof BrowseHistory
                    && DateUtils.isSameDay(((BrowseHistory) data).getScore(), item.getScore())) {
                hasSameTime = true;
            }
        }

        removeAroundItem(items, removeIndex, hasSameTime);
    }

    public final void removePost(Post item) {

        List<BaseData> items = ((PageData) getPagingData().getValue()).items;

        if (null == items) {
            return;
        }

        int removeIndex = -1;
        // 是否有和需要移除的item 相同时间的item
        boolean hasSameTime = false;

        for (int i = 0; i < items.size(); i++) {
            BaseData data = items.get(i);
            if (data instanceof BrowseHistory
                    && ((BrowseHistory) data).getType() == 3
                    && ((BrowseHistory) data).getPost().getId() == item.getId()) {
                removeIndex = i;
            } else if (data instanceof BrowseHistory
                    && DateUtils.isSameDay(((BrowseHistory) data).getScore(), item.getScore())) {
                hasSameTime = true;
            }
        }

        removeAroundItem(items, removeIndex, hasSameTime);
    }

    /**
     * 如果有相同时间, 需要移除item前面的{@link BrowseTime} 或者移除后面的 {@link BrowseDivider}
     */
    public final void removeAroundItem(List<BaseData> items, int removeIndex, boolean hasSameTime) {
        List<BaseData> targetItems = new ArrayList<>();

        // Example list: header, e1, divider, e2. Deleting e2 (index 3): the item before it is a
        // divider, so e2 and that divider go, leaving header, e1. Deleting e1 (index 1) while e2
        // shares its day: the header stays and the divider at index 2 goes. If no other entry
        // shares the day, the item before, the header, is removed. A removeIndex of -1 removes
        // nothing.
        if (removeIndex >= 0) {
            targetItems.add(items.get(removeIndex));

            if (removeIndex - 1 >= 0) {
                if (items.get(removeIndex - 1) instanceof BrowseDivider
                        || !hasSameTime) {
                    targetItems.add(items.get(removeIndex - 1));
                } else if (removeIndex + 1 <= items.size() - 1) {
                    targetItems.add(items.get(removeIndex + 1));
                }
            }
        }

        // Removal goes through the base model only after all targets are collected, so the indices
        // computed above are not shifted by the deletes.
        for (BaseData targetItem : targetItems) {
            super.removeItem(targetItem);
        }
    }
}
