/*
 * Pages episode items for the download selection list, using the offset of the next episode as the
 * page key. Preset episodes from setEpisodes become the head of the first page, and further
 * episodes come from the EpisodeFetcher. Without a fetcher, only the preset items are listed and
 * hasMorePages is false. An item is marked status 2 when a download record already exists for its
 * course prefix and episode id.
 */
package com.vallenix.android.ke.download.select;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DownloadSelectViewHolder;
import unnamed.DownloadRecordUtils;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;

public class DownloadSelectVM extends BasePageViewModel<DownloadSelectViewHolder.EpisodeItem, Integer> {

    private String coursePrefix;
    private DownloadSelectFragment.EpisodeFetcher episodeFetcher;
    /**
     * Preset items built by setEpisodes; null when none were given.
     */
    private List<DownloadSelectViewHolder.EpisodeItem> items;

    public DownloadSelectVM(String coursePrefix, DownloadSelectFragment.EpisodeFetcher episodeFetcher) {
        this.coursePrefix = coursePrefix;
        this.episodeFetcher = episodeFetcher;
    }

    @Override
    public boolean hasMorePages(List<DownloadSelectViewHolder.EpisodeItem> prevItems, List<DownloadSelectViewHolder.EpisodeItem> newItems, int pageSize) {
        // No fetcher means the preset items are the whole list.
        return super.hasMorePages(prevItems, newItems, pageSize) && episodeFetcher != null;
    }

    public List<DownloadSelectViewHolder.EpisodeItem> createItems(List<Episode> episodes) {
        List<DownloadSelectViewHolder.EpisodeItem> allItems = new ArrayList<>();
        if (CollectionUtils.isEmpty(episodes)) {
            return allItems;
        }

        for (Episode episode : episodes) {
            DownloadSelectViewHolder.EpisodeItem item = new DownloadSelectViewHolder.EpisodeItem(episode);
            // Status 2 marks episodes already recorded as downloaded for this course prefix.
            if (DownloadRecordUtils.findDownloadRecord(coursePrefix, episode.getId()) != null) {
                item.setStatus(2);
            }
            allItems.add(item);
        }
        return allItems;
    }

    /**
     * Returns null until the first page has been delivered.
     */
    public List<DownloadSelectViewHolder.EpisodeItem> getCurrentItems() {
        if (this.getPagingData() != null && this.getPagingData().getValue() != null) {
            return this.getPagingData().getValue().items;
        } else {
            return null;
        }
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<DownloadSelectViewHolder.EpisodeItem> items) {
        // The key is an offset: e.g. key 0 with 25 items gives 25.
        return currentKey + items.size();
    }

    /**
     * With preset items and key 0, it either returns the presets alone or fetches from offset =
     * their count and prepends them. E.g. with 5 presets and page size 20, it fetches 20 from
     * offset 5 and delivers 25 items.
     */
    @Override
    public void loadPage(Integer nextKey, int pageSize, PageCallback<DownloadSelectViewHolder.EpisodeItem> pageCallback) {
        if (episodeFetcher == null) {
            pageCallback.onSuccess(items);
            return;
        }

        // Keeps the original key, since nextKey is reassigned below and so cannot be read inside
        // the observer; origin 0 marks the first page.
        int origin = nextKey;
        if (!CollectionUtils.isEmpty(this.items)) {
            if (nextKey == 0) {
                // the preset items fill the first page
                if (this.items.size() >= pageSize) {
                    pageCallback.onSuccess(items);
                    return;
                }

                nextKey = this.items.size();
            }
        }

        this.episodeFetcher.fetchEpisodes(3, nextKey, pageSize)
                .subscribe(new BaseObserver<BaseRsp<List<Episode>>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<List<Episode>> baseRsp) {
                        List<DownloadSelectViewHolder.EpisodeItem> items = new ArrayList<>();
                        // Presets are prepended only on the first page, so they do not repeat on
                        // later pages.
                        if (origin == 0 && !CollectionUtils.isEmpty(DownloadSelectVM.this.items)) {
                            items.addAll(DownloadSelectVM.this.items);
                        }
                        if (!CollectionUtils.isEmpty(baseRsp.getData())) {
                            items.addAll(createItems(baseRsp.getData()));
                        }
                        pageCallback.onSuccess(items);
                    }

                    @Override
                    public void onHttpError(int code, Throwable e) {
                        super.onHttpError(code, e);

                        // The base handling runs first, then the failure goes to the paging
                        // callback.
                        pageCallback.onError(e);
                    }
                });
    }

    /**
     * Must run before loadPage's first call to take part in the first page.
     */
    public void setEpisodes(List<Episode> episodes) {
        this.items = createItems(episodes);
    }
}
