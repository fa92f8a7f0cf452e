/*
 * Supplies pages of one course's favorite episodes to the paging base class, using the number of
 * items already loaded as the page key. loadPage fetches pageSize items from the favorites
 * endpoint at offset key and reports the data, or any HTTP error, to the callback. The initial
 * load also publishes the server's total to totalLiveData. updateEpisodeWatch patches one loaded
 * item's watch progress and replaces it in the list.
 */
package com.vallenix.android.ke.favorite;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.CommentService;
import unnamed.MutableLiveData;
import unnamed.PagedListViewModel;

public class FavoriteEpisodeListVM
        extends PagedListViewModel<SelectableEpisode, Integer> {

    public final String prefix;
    /**
     * Total number of favorites reported by the initial load; the fragment's header row observes
     * it.
     */
    public final MutableLiveData<Integer> totalLiveData = new MutableLiveData<>();

    public FavoriteEpisodeListVM(String prefix) {
        this.prefix = prefix;
    }

    public MutableLiveData<Integer> getTotalLiveData() {
        return totalLiveData;
    }

    @Override
    public Integer createInitialKey() {
        // Paging starts at offset 0.
        return 0;
    }

    @Override
    public Integer computeNextKey(Integer key, List<SelectableEpisode> page) {
        // The next key is the offset after this page: key 0 with 20 items gives 20, and the next
        // 20 items give 40. A null page leaves the key unchanged.
        int nextKey = key;
        if (page == null) {
            return nextKey;
        }
        return nextKey + page.size();
    }

    @Override
    public void loadPage(@NonNull LoadType loadType,
                            Integer key,
                            int pageSize,
                            @NonNull PagedCallback<SelectableEpisode> callback) {
        CommentService.getApi().listFavoriteEpisodes(prefix, key, pageSize)
                .subscribe(new BaseApiObserver<BaseRsp<List<SelectableEpisode>>>() {
                    @Override
                    public void onResult(@NonNull BaseRsp<List<SelectableEpisode>> rsp) {
                        // Only the INIT load sets the total, so later pages never overwrite it.
                        if (loadType == LoadType.INIT) {
                            totalLiveData.setValue(rsp.getTotal());
                        }
                        callback.onSuccess(rsp.getData());
                    }

                    @Override
                    public void onHttpError(int code, Throwable exception) {
                        // The base handling runs first, then the exception is passed to the
                        // callback so the paging layer sees the failure.
                        super.onHttpError(code, exception);
                        callback.onError(exception);
                    }
                });
    }

    public void updateEpisodeWatch(long episodeId, BaseEpisode.EpisodeWatch episodeWatch) {
        // With nothing loaded there is nothing to patch.
        if (CollectionUtils2.isEmpty(getItems())) {
            return;
        }
        for (int i = 0; i < getItems().size(); i++) {
            BaseEpisode episode = getItems().get(i);
            // Stops at the first item with a matching id; replaceItem is called so the list picks
            // up the changed item.
            if (episode != null && episode.getId() == episodeId) {
                episode.setEpisodeWatch(episodeWatch);
                replaceItem(i, (SelectableEpisode) episode);
                break;
            }
        }
    }
}
