/*
 * Lists the download tasks of one course set, newest first, and lets the user open, pause, resume,
 * select and delete them. loadItems reads the tasks on an IO thread. On the main thread it wraps
 * each task in a Selectable, keeping its old selection through isSelectedById, and passes the list
 * to updateEpisodes. updateEpisodes replaces episodeItems, feeds the adapter and refreshes the
 * bottom bar and storage info. Local download broadcasts trigger reloads only between onResume and
 * onPause. selectedCount is kept in step with the items' selected flags by hand, in the adapter
 * listener, toggleSelectAll, setEditMode and deleteSelected.
 */
package com.vallenix.android.ke.download.episode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AndroidSchedulers;
import unnamed.AppHolder;
import unnamed.ClickLogger;
import unnamed.CollectionUtils2;
import unnamed.Disposable;
import unnamed.DownloadController;
import unnamed.DownloadTask;
import unnamed.DownloadPaths;
import unnamed.DownloadManager;
import unnamed.DownloadEpisodeAdapter;
import unnamed.EventTracker;
import unnamed.FileChecker;
import unnamed.LocalBroadcastManager;
import unnamed.LogUtils;
import unnamed.Schedulers;
import unnamed.Selectable;
import unnamed.Single;
import unnamed.SingleObserver;

public class DownloadEpisodeListFragment extends BaseDownloadFragment {

    /**
     * Created in initAdapter, so initAdapter must run before updateEpisodes, setEditMode or
     * getItemCount use it.
     */
    public DownloadEpisodeAdapter adapter;
    /**
     * Holds the latest load subscription, so loadItems can dispose an unfinished load before
     * starting a new one and an older result cannot replace a newer list.
     */
    public Disposable loadDisposable;
    /**
     * Copy-on-write, so each loop here walks a snapshot and the clear-and-refill in updateEpisodes
     * cannot break a loop that is still running.
     */
    public final CopyOnWriteArrayList<Selectable<DownloadTask>> episodeItems = new CopyOnWriteArrayList<>();

    /**
     * Set when updateEpisodes finishes; the receiver compares against it to throttle progress
     * reloads.
     */
    public long lastUpdateTime;
    /**
     * Cleared after the first successful load, so the first-load event is logged once per fragment
     * instance.
     */
    public boolean firstLoad = true;
    // Set once the missing-file check has been reported, so it runs only for the first data set
    public boolean dataLoading;

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            String courseSetId = intent.getStringExtra("key.course.set");
            // Events for other course sets are ignored. TextUtils.equals treats two nulls as
            // equal, so a broadcast with no course set still matches when coursePrefix is null.
            if (action == null || !TextUtils.equals(courseSetId, coursePrefix)) {
                return;
            }

            // The add, start and error actions are registered too, but they match no case here and
            // cause no reload.
            switch (action) {
                case "action.download.progress":
                    // Throttle reloads caused by frequent progress updates
                    if (System.currentTimeMillis() - lastUpdateTime > 500) {
                        loadItems();
                    }
                    break;
                case "action.download.delete":
                case "action.download.stop":
                case "action.download.wait":
                    loadItems();
                    break;
                case "action.download.success":
                    LogUtils.logEvent("download_episode_list_download_success");
                    ClickLogger.getInstance().logClick(getActivity(), "fb_episode_download_done");
                    loadItems();
                    break;
            }
        }
    };


    @Override
    public void deleteSelected() {
        ClickLogger.getInstance().logClick(getActivity(), "fb_offline_downloading_edit_all_delete");
        if (!CollectionUtils2.isEmpty(episodeItems)) {
            for (Selectable<DownloadTask> episodeItem : episodeItems) {
                if (episodeItem.isSelected()) {
                    DownloadController.delete(
                            episodeItem.getItem().getEpisodeId(),
                            episodeItem.getItem().getSign()
                    );
                }
            }
        }
        selectedCount = 0;

        EventTracker tracker = EventTracker.create();
        tracker.put("download_type", "course.download");
        tracker.put("ke_course", getKeCourse());
        tracker.put("element_content", "delete");
        tracker.track("fb_savedownload_page_click");
    }

    /**
     * Linear search returning the first match's flag, or false for an unknown id or an empty list.
     * loadItems uses it so an episode selected before a reload stays selected; new episodes start
     * unselected.
     */
    public final boolean isSelectedById(long episodeId) {
        if (CollectionUtils2.isEmpty(episodeItems)) {
            return false;
        }

        for (Selectable<DownloadTask> episodeItem : episodeItems) {
            if (episodeItem.getItem().getEpisodeId() == episodeId) {
                return episodeItem.isSelected();
            }
        }
        return false;
    }

    /**
     * Called from onResume and undone in onPause, so the receiver is registered once per resume
     * and only while the fragment is in the foreground.
     */
    public final void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download.add");
        intentFilter.addAction("action.download.wait");
        intentFilter.addAction("action.download.start");
        intentFilter.addAction("action.download.progress");
        intentFilter.addAction("action.download.error");
        intentFilter.addAction("action.download.success");
        intentFilter.addAction("action.download.stop");
        intentFilter.addAction("action.download.delete");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(downloadReceiver, intentFilter);
    }

    public void updateEpisodes(List<Selectable<DownloadTask>> items) {
        try {
            // An empty list leaves dataLoading false, so the missing-file check waits for the
            // first non-empty list.
            if (!CollectionUtils2.isEmpty(items) && !dataLoading) {
                dataLoading = true;
                StringBuilder logStr = new StringBuilder();
                for (Selectable<DownloadTask> item : items) {
                    DownloadTask downloadItem = item.getItem();
                    Episode episode = downloadItem.getEpisode();
                    EpisodeDownloadMeta meta = downloadItem.getMeta();
                    // Only completed tasks of media type 1 are checked; the expected path is built
                    // from the course prefix, episode id, replay data version and media format.
                    if (downloadItem.getStatus() == Status.COMPLETED) {
                        if (downloadItem.getEpisode().getMediaType() == 1) {
                            File video = new File(DownloadPaths.getMediaPath(coursePrefix, episode.getId(), episode.getReplayDataVersion(), meta.mediaMeta.getFormat()));
                            if (!FileChecker.exists(video)) {
                                // Missing files are joined with commas. Episodes 7 and 9 with the
                                // same format give "[7_<format>],[9_<format>]", logged once under
                                // coursePrefix.
                                if (!logStr.toString().isEmpty()) {
                                    logStr.append(",");
                                }
                                logStr.append(String.format("[%s_%s]", episode.getId(), meta.mediaMeta.getFormat()));
                            }
                        }
                    }
                }
                if (!logStr.toString().isEmpty()) {
                    LogUtils.log(coursePrefix, logStr.toString());
                }
            }
        } catch (Exception e) {

        }

        // Runs whether or not the check threw, since any exception there is caught and ignored and
        // must not block the refresh.
        episodeItems.clear();
        episodeItems.addAll(items);
        // For an empty list the adapter is not given the data; showEmpty handles the view instead.
        if (CollectionUtils2.isEmpty(episodeItems)) {
            showEmpty();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(episodeItems);
        }
        // Stamped after every update, including empty ones, so progress reloads are always
        // throttled from the latest refresh.
        lastUpdateTime = System.currentTimeMillis();
        updateBottomBar();
        updateStorageInfo();
    }

    /**
     * Leaving edit mode clears every item's flag and resets selectedCount. Entering it keeps
     * existing selections.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        if (!isEditMode) {
            if (!CollectionUtils2.isEmpty(episodeItems)) {
                for (Selectable<DownloadTask> episodeItem : episodeItems) {
                    episodeItem.setSelected(false);
                }
            }
            selectedCount = 0;
        }
        adapter.setEditMode(isEditMode);
        updateBottomBar();
        updateStorageInfo();
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public long getTotalSize() {
        long totalSize = 0;
        for (Selectable<DownloadTask> episodeItem : episodeItems) {
            totalSize += episodeItem.getItem().getStatus() == Status.COMPLETED ? episodeItem.getItem().getDownloadedSize() :
                    episodeItem.getItem().getTotalSize();


        }
        return totalSize;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerDownloadReceiver();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        adapter = new DownloadEpisodeAdapter(new DownloadEpisodeAdapter.Listener() {
            @Override
            public void onSelectionChanged(int pos, Selectable<DownloadTask> data) {
                // Relies on data already holding its new flag: a selected item adds one, a
                // deselected item subtracts one.
                if (data.isSelected()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                adapter.refreshItem(pos, data);
                updateBottomBar();
            }

            @Override
            public void onItemClick(Selectable<DownloadTask> data) {
                Episode episode = data.getItem().getEpisode();
                ActivityUtil.openEpisodeByMediaType(requireActivity(), coursePrefix, episode, "download_episode_list");
                ClickLogger.getInstance().logClick(getActivity(), "fb_offline_play");

                EventTracker tracker = EventTracker.create();
                tracker.put("download_type", "course.download");
                tracker.put("ke_course", getKeCourse());
                tracker.put("element_content", "content_card");
                tracker.track("fb_savedownload_page_click");

                // The last field records whether the opened task had completed, so plays of
                // finished and unfinished downloads can be told apart.
                LogUtils.logEvent(String.format("download_episode_list_click_item_%s_%s_%s", coursePrefix, episode.getId(), data.getItem().getStatus() == Status.COMPLETED));
            }

            @Override
            public void onStatusClick(int pos, Selectable<DownloadTask> data) {
                DownloadTask item = data.getItem();
                if (item.getStatus() == Status.RUNNING) {
                    LogUtils.logEvent("download_episode_list_click_status_running");
                    // The local status and row are updated before the controller call, so the
                    // button changes at once instead of waiting for a broadcast.
                    item.setStatus(Status.PAUSED);
                    adapter.refreshItem(pos, data);
                    DownloadController.pause(item.getEpisode().getId(), item.getSign());
                    ClickLogger.getInstance().logClick(getActivity(), "download_active_click_pause");
                } else if (item.getStatus() == Status.PAUSED) {
                    LogUtils.logEvent("download_episode_list_click_status_pause");
                    item.setStatus(Status.QUEUED);
                    adapter.refreshItem(pos, data);
                    DownloadController.start(item.getEpisode().getId(), item.getSign());
                    ClickLogger.getInstance().logClick(getActivity(), "download_active_click_start");
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadItems() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        // Newest downloads first
        Single.<List<DownloadTask>>create(emitter -> {
            List<DownloadTask> items = DownloadManager.instance.getEpisodeItems(coursePrefix);
            // Sorts by downloadTime descending, with Long.compare avoiding overflow: times 200 and
            // 100 put the 200 task first.
            Collections.sort(items, (o1, o2) -> Long.compare(o2.getMeta().downloadTime, o1.getMeta().downloadTime));
            emitter.onSuccess(items);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<DownloadTask>>() {
                    @Override
                    public void onSuccess(List<DownloadTask> items) {
                        // Runs on the main thread while episodeItems still holds the previous
                        // list, which is what isSelectedById reads to carry selections over.
                        List<Selectable<DownloadTask>> data = new ArrayList<>();
                        if (!CollectionUtils2.isEmpty(items)) {
                            for (DownloadTask item : items) {
                                Selectable<DownloadTask> itemSelectableSelectable = new Selectable<>();
                                itemSelectableSelectable.setItem(item);
                                itemSelectableSelectable.setSelected(isSelectedById(item.getEpisodeId()));
                                data.add(itemSelectableSelectable);
                            }
                        }

                        updateEpisodes(data);

                        if (firstLoad) {
                            LogUtils.logEvent(String.format("download_episode_list_load_data_first_success_%s_%s", coursePrefix, data.size()));
                            firstLoad = false;
                        }

                        // Sent with the application context after every successful load; this
                        // fragment's receiver does not listen for this action.
                        LocalBroadcastManager.getInstance(AppHolder.get().getContext())
                                .sendBroadcast(new Intent("action.download.load.end"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logEvent("download_episode_list_load_data_error");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored as soon as the subscription starts, so a loadItems call made
                        // before the result arrives can cancel it.
                        loadDisposable = disposable;
                    }
                });
    }

    @Override
    public void toggleSelectAll() {
        ClickLogger.getInstance().logClick(getActivity(), "fb_offline_downloading_edit_all");
        // Selects all unless all are already selected. With 3 items and 1 selected, all 3 become
        // selected and the count is 3; with all 3 selected, every flag clears and the count is 0.
        // An empty list gives 0 == 0, so nothing is selected.
        boolean isSelectAll = selectedCount != episodeItems.size();
        selectedCount = isSelectAll ? episodeItems.size() : 0;
        if (!CollectionUtils2.isEmpty(episodeItems)) {
            for (Selectable<DownloadTask> episodeItem : episodeItems) {
                episodeItem.setSelected(isSelectAll);
            }
        }
        adapter.notifyDataSetChanged();
        updateBottomBar();

        EventTracker tracker = EventTracker.create();
        tracker.put("download_type", "course.download");
        tracker.put("ke_course", getKeCourse());
        tracker.put("element_content", "selectall");
        tracker.track("fb_savedownload_page_click");
    }

    @Override
    public String getEmptyText() {
        return "暂无下载的课程";
    }

    @Override
    public String getStorageUsageFormat() {
        // The two %s values are the space used by these downloads and the space remaining. The
        // second is wrapped in an HTML font tag, so the text must be rendered as HTML.
        return "离线直播课占用空间%s/剩余空间<font color=\"#3C7CFC\">%s</font>";
    }
}
