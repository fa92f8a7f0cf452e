/*
 * Lists the files found in one course's download directory, newest first, and lets the user open,
 * select and delete them. loadItems scans getDownloadDir, wraps each record in a selectable
 * MaterialItem titled from the JSON in its metadata, and refills items; updateItems then shows
 * either the list or the empty state and refreshes the bottom bar and storage text. Selection is
 * held in each item's selected flag together with the inherited selectedCount, which
 * onItemChecked, toggleSelectAll, setEditMode and deleteSelected keep in step. Text, icon,
 * directory and tracking are public hooks, and a subclass overrides them to reuse this logic for
 * another kind of download.
 */
package com.vallenix.android.ke.download.material;

import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.ClickLogger;
import unnamed.CollectionUtils2;
import unnamed.DownloadRecord;
import unnamed.DownloadScanner;
import unnamed.EventTracker;
import unnamed.FileChecker;
import unnamed.IntentUtils;
import unnamed.JsonUtils2;
import unnamed.LocalBroadcaster;
import unnamed.MaterialDownloadPanel;
import unnamed.MaterialItem;
import unnamed.MaterialPaths;
import unnamed.Selectable;

public class DownloadMaterialListFragment extends BaseDownloadFragment {
    /**
     * Created in initAdapter; getItemCount and setEditMode dereference it, so they need
     * initAdapter to have run.
     */
    public MaterialDownloadPanel adapter;
    /**
     * Iterators over a copy-on-write list work on a snapshot, so the loops here do not throw if
     * the list is changed while they run.
     */
    public final CopyOnWriteArrayList<Selectable<MaterialItem>> items = new CopyOnWriteArrayList<>();

    @Override
    public String getEmptyText() {
        return "暂无下载的讲义";
    }

    @Override
    public String getStorageUsageFormat() {
        return "讲义缓存占用空间%s/剩余空间%s";
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // getIconRes is read here, so overriding it changes the icon on every row.
        adapter = new MaterialDownloadPanel(getIconRes(), new MaterialDownloadPanel
                .MaterialSelectionListener() {
            @Override
            public void onItemClick(Selectable<MaterialItem> item) {
                MaterialItem downloadedFile = item.getItem();
                ClickLogger.getInstance().logEvent(getActivity(), "fb_handouts_download_browse_assess");
                // Opens the record's stored path as a PDF and passes the material_file_error
                // string for the case where it cannot be opened.
                IntentUtils.openPdf(getActivity(), downloadedFile.record.path, getString(R.string.material_file_error));
                trackContentCardClick();
            }

            @Override
            public void onItemChecked(int position, Selectable<MaterialItem> item) {
                // Checking adds one and unchecking removes one, so selectedCount stays equal to
                // the number of selected items as long as every change goes through here or the
                // bulk methods.
                if (item.isSelected()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                adapter.updateItem(position, item);
                updateBottomBar();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @DrawableRes
    public int getIconRes() {
        return R.drawable.download_material_ic;
    }

    @Override
    public void loadItems() {
        final List<DownloadRecord> downloadedFiles = new DownloadScanner(getDownloadDir()).scan();
        // newest first
        Collections.sort(downloadedFiles, (o1, o2) -> Long.compare(o2.meta.time, o1.meta.time));
        // Cleared before refilling, so a rescan replaces the list instead of appending, and an
        // empty scan leads to the empty view.
        items.clear();
        if (!CollectionUtils2.isEmpty(downloadedFiles)) {
            for (DownloadRecord downloadedFile : downloadedFiles) {
                Selectable<MaterialItem> item = new Selectable<>();
                // The title is taken from the Episode JSON stored in the record's meta.extra
                // field.
                Episode episode = JsonUtils2.fromJson(downloadedFile.meta.extra, Episode.class);
                MaterialItem materialItem = new MaterialItem();
                materialItem.record = downloadedFile;
                materialItem.setTitle(episode.getTitle());
                item.setItem(materialItem);
                items.add(item);
            }
        }
        updateItems();
        // Sent after every load, including one that found no files.
        LocalBroadcaster.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("action.download.load.end"));
    }

    public final void updateItems() {
        // When the list is empty only showEmpty runs; the recycler view is made visible again once
        // items exist.
        if (CollectionUtils2.isEmpty(items)) {
            showEmpty();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
        updateBottomBar();
        updateStorageInfo();
    }

    @Override
    public void deleteSelected() {
        // Selected records are collected first and deleted afterwards, so the loop over items is
        // not affected by the deletions.
        List<DownloadRecord> downloadedFiles = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(items)) {
            for (Selectable<MaterialItem> item : items) {
                if (!item.isSelected()) {
                    continue;
                }
                downloadedFiles.add(item.getItem().record);
            }
            for (DownloadRecord downloadedFile : downloadedFiles) {
                // Removes the parent directory of each downloaded file, so anything stored beside
                // it in that folder is removed too.
                FileChecker.delete(new File(downloadedFile.path).getParentFile());
            }
        }
        Map<String, String> map = new HashMap<>();
        // Logs the number of records that were selected; this is 0 when nothing was selected or
        // the list was empty.
        map.put("count", downloadedFiles.size() + "");
        ClickLogger.getInstance().logEventWithExtras(getActivity(), "fb_handouts_download_delete", map);
        // Reset before reloading, because the reload creates fresh items that are all unselected.
        selectedCount = 0;
        loadItems();
        trackDelete();
    }

    public String getDownloadDir() {
        return MaterialPaths.materialPath(coursePrefix);
    }

    @Override
    public long getTotalSize() {
        if (CollectionUtils2.isEmpty(items)) {
            return 0;
        }
        long totalSize = 0L;
        for (Selectable<MaterialItem> item : items) {
            // Sums the size of every item; an empty list yields 0.
            totalSize += item.getItem().getSize();
        }
        return totalSize;
    }

    @Override
    public int getItemCount() {
        // Counts what the adapter holds, and updateItems hands items to the adapter only when the
        // list is non-empty.
        return adapter.getItemCount();
    }

    @Override
    public void toggleSelectAll() {
        // For example, with 3 items and 3 selected, checkAll is false and everything is cleared;
        // with 1 selected, all 3 are checked and selectedCount becomes 3. With no items, 0 == 0
        // sends it down the uncheck path.
        boolean checkAll = !(selectedCount == items.size());
        if (checkAll) {
            ClickLogger.getInstance().logEvent(getActivity(), "fb_handouts_download_check_all");
        } else {
            ClickLogger.getInstance().logEvent(getActivity(), "fb_handouts_download_uncheck_all");
        }
        selectedCount = checkAll ? items.size() : 0;
        if (!CollectionUtils2.isEmpty(items)) {
            for (Selectable<MaterialItem> item : items) {
                item.setSelected(checkAll);
            }
        }
        // Every row's flag may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        updateBottomBar();
        trackSelectAll();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears every selection and zeroes the count, so the next edit session
        // starts with nothing selected.
        if (!editMode) {
            if (!CollectionUtils2.isEmpty(items)) {
                for (Selectable<MaterialItem> item : items) {
                    item.setSelected(false);
                }
            }
            selectedCount = 0;
        }
        adapter.setEditMode(editMode);
        updateBottomBar();
        updateStorageInfo();
    }

    /**
     * The three tracking hooks differ only in element_content, and a subclass overrides them to
     * report a different download_type.
     */
    public void trackSelectAll() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "handouts.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "selectall");
        tracker.track("fb_savedownload_page_click");
    }

    public void trackDelete() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "handouts.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "delete");
        tracker.track("fb_savedownload_page_click");
    }

    public void trackContentCardClick() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "handouts.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "content_card");
        tracker.track("fb_savedownload_page_click");
    }
}
