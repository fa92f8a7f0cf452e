/*
 * Shows the episodes of one extra episode set of a lecture as a paged tree list. Above the list is
 * a header row with the total count, the title bar's right button opens a download selector, and
 * some sets get a bubble that jumps to the latest playable episode. initViews wires the view
 * model, the tree adapter and the header adapter into a PagingController and starts the first
 * load. A jump either reuses the rows already loaded or replaces them with nodes fetched around
 * the target episode. In both cases runAfterDataChange sets up a one-shot adapter observer, so
 * scrolling and highlighting wait until the adapter holds the new rows.
 */
package com.vallenix.android.ke.my.detail.extra;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.ke.databinding.ExtraEpisodeListActivtiyBinding;
import com.vallenix.android.ke.my.detail.MyLectureDetailEpisodeTreeAdapter;
import com.vallenix.android.ke.my.detail.MyLectureDetailEpisodeTreeVM;
import com.vallenix.android.ke.my.detail.header.MyLectureDetailTotalView;
import com.vallenix.android.ke.my.detail.utils.ShowDownloadSelectHelper;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.VideoRouterUtil;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.AnimationHelper;
import unnamed.LoadState2;
import unnamed.PagingController;
import unnamed.TreeNode2;
import unnamed.TreeNodes;
import unnamed.KeApi;
import unnamed.MapUtils;
import unnamed.AppLog;
import unnamed.EpisodeItemDecoration;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.Disposable;
import unnamed.DensityUtils2;
import unnamed.Callback;
import unnamed.Callback3;
import unnamed.EpisodeWatchCache;
import unnamed.HeaderAdapter;
import unnamed.CollectionUtils2;
import unnamed.LectureEpisodeViewHolder;

@Route({"/{kePrefix}/lecture/{lectureId}/extra_episode/list"})
public class ExtraEpisodeListActivity extends BaseActivity {
    @ViewBinding
    public ExtraEpisodeListActivtiyBinding binding;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    // Arrives as a route parameter under the key "episodeSet", which ExtraEpisodeSetListActivity
    // sends. onCreate finishes the activity when it is null, so every later method reads it
    // without a check.
    @RequestParam
    public EpisodeSet episodeSet;
    // Holds the flattened episode tree. Its indexOfEpisode returns an index into the episode rows
    // only, without the header rows.
    public MyLectureDetailEpisodeTreeVM viewModel;
    public MyLectureDetailEpisodeTreeAdapter episodeTreeAdapter;
    // The single pending one-shot observer, or null when nothing is waiting. A new call to
    // runAfterDataChange replaces it.
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    public HeaderAdapter headerAdapter;
    // Both timestamps are compared against a 500 ms window to drop or pair quick repeated taps.
    public long lastEpisodeClickTime;
    public long lastTitleClickTime;
    public ShowDownloadSelectHelper downloadSelectHelper;
    // Timer that collapses the latest-episode bubble. It is disposed after it fires and again in
    // onDestroy.
    public Disposable hideDisposable;

    public final void initViews() {
        binding.titleBar.setTitle(episodeSet.getTitle());
        // The helper gets a loader lambda, so it can page the same extra-episode endpoint for this
        // set with its own page, pageSize and type.
        downloadSelectHelper = new ShowDownloadSelectHelper(
                kePrefix,
                (page, pageSize, type) -> KeApi.getInstance().listExtraEpisodes(kePrefix, lectureId, episodeSet.getId(), page, pageSize, type),
                getSupportFragmentManager(),
                binding.downloadSelectContainer
        );
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                downloadSelectHelper.show();
            }
        });


        // A tap less than 500 ms after the last accepted tap is ignored, so a double tap opens the
        // video only once. For example, taps at 1000 ms and 1300 ms open one video, while a third
        // tap at 1600 ms is accepted because 1600 − 1000 = 600. Only accepted taps update the
        // timestamp.
        Callback3<Episode> episodeClickCallback = episode -> {
            if (System.currentTimeMillis() - lastEpisodeClickTime < 500) {
                return;
            }
            lastEpisodeClickTime = System.currentTimeMillis();
            VideoRouterUtil videoRouterUtil = new VideoRouterUtil(getSelf(), kePrefix, episode.getId(), episode.getBizId(), episode.getBizType());
            videoRouterUtil.loadEpisode();
        };
        viewModel = new MyLectureDetailEpisodeTreeVM(kePrefix, lectureId, episodeSet.getId());
        episodeTreeAdapter = new MyLectureDetailEpisodeTreeAdapter(getSelf(), kePrefix, null, episodeClickCallback);
        // Expand clicks go to the default listener, which gets the same view model, adapter and
        // ids so that child rows load for this set.
        episodeTreeAdapter.setExpandClickListener(new MyLectureDetailEpisodeTreeAdapter.DefaultOnExpandClickListener(viewModel, episodeTreeAdapter, kePrefix, lectureId, episodeSet.getId()));

        headerAdapter = new HeaderAdapter();

        // The controller binds the view model's paged data to the recycler view, with the header
        // adapter's rows first, then the episodes, then a footer.
        PagingController.Builder<TreeNode2<EpisodeNode>, Integer, RecyclerView.ViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(viewModel);
        builder.addHeaderAdapter(headerAdapter);
        builder.setPagingAdapter(episodeTreeAdapter);
        // The footer shows the first text when the set has no episodes and the second text after
        // the last page has loaded.
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getEmptyText() {
                return "无此类型课程，看看其他课吧";
            }

            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }
        });
        // The list has no pull-to-refresh: it loads through paging.clearLoading() and later page
        // loads.
        builder.setInitialLoad(false);
        PagingController<TreeNode2<EpisodeNode>, Integer, RecyclerView.ViewHolder> paging = builder.build();

        EpisodeItemDecoration episodeItemDecoration = new EpisodeItemDecoration();
        // The decoration gets both adapters so it can tell header rows from episode rows.
        episodeItemDecoration.setAdapters(headerAdapter, episodeTreeAdapter);
        binding.recyclerView.addItemDecoration(episodeItemDecoration);

        MyLectureDetailTotalView totalView = new MyLectureDetailTotalView(getSelf());
        // Every update of the total shows the new episode count.
        viewModel.getTotalCountLiveData().observe(this, totalView::setTotalEpisodeCount);
        headerAdapter.addHeaderView(totalView);

        paging.clearLoading();

        // Only sets flagged with enableLatestPlayableEpisode request the bubble; for other sets it
        // stays hidden.
        if (episodeSet.isEnableLatestPlayableEpisode()) {
            showLatestPlayableBanner();
        }
    }

    // Fetches the latest playable episode id of this set. A positive id shows the bubble and
    // starts the collapse timer. Zero, a negative id or a failure leaves the bubble hidden, and
    // failures get only the base observer's handling.
    public final void showLatestPlayableBanner() {
        KeApi.getInstance().getLatestPlayableEpisodeId(kePrefix, lectureId, episodeSet.getId())
                .subscribeOn(Schedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseRspObserver<Long>() {
                    @Override
                    public void onFailed(int retryCount, Throwable throwable) {
                        super.onFailed(retryCount, throwable);
                    }

                    @Override
                    public void onData(@NonNull Long latestEpisodeId) {
                        if (latestEpisodeId > 0) {
                            // Tapping the bubble scrolls to that episode, loading it first if
                            // needed.
                            binding.latestEpisodeBubble.getRoot().setOnClickListener(v -> {
                                jumpToEpisode(latestEpisodeId);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            binding.latestEpisodeBubble.getRoot().setVisibility(View.VISIBLE);
                            // Collapse the bubble after 3 seconds
                            hideDisposable = ApiObservable.timer(3000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.background())
                                    .observeOn(MainScheduler.mainThread())
                                    .subscribe(d -> {
                                        // The collapse runs from the text's current width, and its
                                        // end callback hides only the text view.
                                        AnimationHelper.collapse(
                                                binding.latestEpisodeBubble.getRoot(),
                                                binding.latestEpisodeBubble.latestEpisodeText.getWidth(),
                                                animation -> binding.latestEpisodeBubble.latestEpisodeText.setVisibility(View.GONE)
                                        );
                                        // Fires once, so the timer's own subscription is released
                                        // right after the collapse starts.
                                        disposeIfActive(hideDisposable);
                                    });
                        }
                    }
                });
    }

    // If the episode is already in the list, notifyDataSetChanged triggers onChanged and the
    // scroll is posted 100 ms later. Otherwise the nodes around episodeId are fetched, flattened
    // from depth 0 and set as a fresh INIT result, and that change fires the observer. In both
    // paths the observer is registered before the change; in the other order, the change would
    // fire with nobody listening and the scroll would wait for some unrelated later change.
    public final void jumpToEpisode(long episodeId) {
        if (viewModel.indexOfEpisode(episodeId) >= 0) {
            runAfterDataChange(unused -> new Handler().postDelayed(
                    () -> scrollToEpisodeAndHighlight(episodeId),
                    100L
            ));
            episodeTreeAdapter.notifyDataSetChanged();
        } else {
            KeApi.getInstance()
                    .getEpisodeNodes(kePrefix, lectureId, episodeSet.getId(), episodeId)
                    .subscribeOn(Schedulers.background())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new BaseRspObserver<NodeWrapper<EpisodeNode>>(getSelf()) {
                        @Override
                        public void onData(@NonNull NodeWrapper<EpisodeNode> nodeWrapper) {
                            // Counts only the top-level children returned, taken before
                            // flattening.
                            int allItemCount = nodeWrapper.getChildren().size();
                            List<TreeNode2<EpisodeNode>> result = TreeNodes.flatten(nodeWrapper.getChildren(), 0, null);
                            runAfterDataChange(t -> new Handler().postDelayed(
                                    () -> scrollToEpisodeAndHighlight(episodeId),
                                    100L
                            ));
                            // Replaces the view model's rows as an initial load. The second flag
                            // says there is data only when the flattened list is non-empty.
                            viewModel.setResult(result, allItemCount, new LoadState2.LoadStateResult(LoadType.INIT, !CollectionUtils2.isEmpty(result), true));
                        }
                    });
        }
    }

    // Adds the number of header rows to turn the view-model index into an adapter position; index
    // 4 with one header gives position 5. A fully visible row is highlighted without scrolling. A
    // partly visible row is highlighted and then scrolled. A row out of view is scrolled first and
    // highlighted when the first scroll event arrives. The offset puts the row's top at (height −
    // 143dp) / 2: a 1800 px list at density 3 gives (1800 − 429) / 2 = 685 px.
    public final void scrollToEpisodeAndHighlight(long episodeId) {
        if (isActivityDestroyed()) {
            AppLog.logger.debug(
                    ExternalMarker.create("scroll_to_last_watch_episode_error"),
                    "scrollToEpisodeAndHighlight but the page is destroyed"
            );
            return;
        }
        // If the episode is not found, for example after the list was replaced again, the method
        // silently does nothing.
        int index = viewModel.indexOfEpisode(episodeId);
        if (index >= 0) {
            int position = index + headerAdapter.getItemCount();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            boolean showInVisible = position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition();
            boolean completelyVisible = position >= layoutManager.findFirstCompletelyVisibleItemPosition() && position <= layoutManager.findLastCompletelyVisibleItemPosition();
            if (completelyVisible) {
                highlightEpisodeAt(position);
            } else {
                if (showInVisible) {
                    highlightEpisodeAt(position);
                }
                else {
                    // The listener removes itself on its first scroll callback and waits a further
                    // 100 ms, so the target row can be laid out before its holder is looked up.
                    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            new Handler().postDelayed(() -> highlightEpisodeAt(position), 100L);
                            recyclerView.removeOnScrollListener(this);
                        }
                    };
                    binding.recyclerView.addOnScrollListener(listener);
                }
                layoutManager.scrollToPositionWithOffset(position, (binding.recyclerView.getHeight() - DensityUtils2.dp2px(143.0F)) / 2);
            }
        }
    }

    // Highlights only when the position is bound to a LectureEpisodeViewHolder. A row not laid out
    // yet gives a null holder and is skipped without error.
    public final void highlightEpisodeAt(int position) {
        if (isActivityDestroyed()) {
            AppLog.logger.debug(
                    ExternalMarker.create("scroll_to_last_watch_episode_error"),
                    "renderHighlight but the page is destroyed"
            );
            return;
        }
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof LectureEpisodeViewHolder) {
            ((LectureEpisodeViewHolder) holder).highlightTemporarily();
        }
    }

    // Runs the callback once, on the next data change of the episode adapter
    public final void runAfterDataChange(Callback<Void> onDataChanged) {
        // Unregisters any earlier pending observer, so only the latest callback can run.
        if (adapterDataObserver != null) {
            episodeTreeAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            // Header rows, item changes and item moves do not trigger this; only a full change, an
            // insert or a remove does. The null check makes the callback run once even when
            // several events arrive in a row.
            public final void notifyOnce() {
                if (adapterDataObserver != null && onDataChanged != null) {
                    onDataChanged.accept(null);
                    episodeTreeAdapter.unregisterAdapterDataObserver(adapterDataObserver);
                    adapterDataObserver = null;
                }
            }

            @Override
            public void onChanged() {
                super.onChanged();
                notifyOnce();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyOnce();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyOnce();
            }
        };
        episodeTreeAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    public final void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return for request code 10, every watch update found in EpisodeWatchCache is applied
        // to the view model so the rows show the new watch state. A null or empty map changes
        // nothing.
        if (requestCode == 10) {
            if (MapUtils.isEmpty(EpisodeWatchCache.watchUpdates)) {
                return;
            }
            for (Map.Entry<Long, BaseEpisode.EpisodeWatch> entry : EpisodeWatchCache.watchUpdates.entrySet()) {
                viewModel.updateEpisodeWatch(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open download selector, and only leaves the page when the selector
        // is closed.
        if (downloadSelectHelper != null && downloadSelectHelper.isVisible()) {
            downloadSelectHelper.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (episodeSet == null) {
            finish();
            return;
        }
        // A double tap on the title bar scrolls the list back to the top
        binding.titleBar.getRootView().setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastTitleClickTime < 500) {
                binding.recyclerView.scrollToPosition(0);
                lastTitleClickTime = 0L;
            } else {
                lastTitleClickTime = System.currentTimeMillis();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Forwards title-text taps to the root listener so they count toward the double tap.
        binding.titleBar.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.titleBar.getRootView().callOnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending collapse timer keeps it from touching the bubble views after the
        // page is gone.
        disposeIfActive(hideDisposable);
    }
}
