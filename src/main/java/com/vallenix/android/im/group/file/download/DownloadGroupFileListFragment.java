/*
 * Lists the group files downloaded for one course prefix, newest first, each wrapped in a
 * Selectable so edit mode can mark it. loadItems rebuilds fileItems from GroupFileDownloader,
 * redraws through refreshView, then broadcasts a load-end action. selectedCount is kept in step
 * with the selection flags: item callbacks add or subtract one, toggleSelectAll and
 * setEditMode(false) set it outright, and deleteSelected resets it before reloading. Clicking an
 * item opens the file from disk when it exists. Edit, delete, select-all and item clicks are each
 * logged with this fragment's course.
 */
package com.vallenix.android.im.group.file.download;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.business.ke.common.download.BaseDownloadFragment;
import com.vallenix.android.im.R;
import com.vallenix.android.im.group.file.downloader.NoSdcardException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.BroadcastHelper;
import unnamed.CollectionUtils2;
import unnamed.EventTracker;
import unnamed.FileChecker;
import unnamed.FileOpener;
import unnamed.GroupFileAdapter;
import unnamed.GroupFileDownloader;
import unnamed.Selectable;
import unnamed.ToastUtils;

public class DownloadGroupFileListFragment extends BaseDownloadFragment {
    /**
     * Iteration runs over a snapshot, so the loops here do not fail if the list changes while they
     * run. refreshView hands this same list instance to the adapter.
     */
    public final CopyOnWriteArrayList<Selectable<GroupFileDownloader.DownloadedFile>>
            fileItems = new CopyOnWriteArrayList<>();
    /**
     * Created in initAdapter; getItemCount and the other methods dereference it, so they must not
     * run before initAdapter.
     */
    public GroupFileAdapter adapter;

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public long getTotalSize() {
        // Sums every loaded file whether or not it is selected. For example, sizes 100, 200 and
        // 300 give 600, and an empty list gives 0.
        long size = 0L;
        if (CollectionUtils2.isEmpty(fileItems)) {
            return size;
        }
        for (Selectable<GroupFileDownloader.DownloadedFile> item : fileItems) {
            size += item.getItem().getSize();
        }
        return size;
    }

    @Override
    public void deleteSelected() {
        String path;
        // Paths are collected first and deleted in a second pass, so nothing is removed from disk
        // while fileItems is being walked.
        ArrayList<String> selectedFiles = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(fileItems)) {
            for (Selectable<GroupFileDownloader.DownloadedFile> item : fileItems) {
                if (!item.isSelected()) {
                    continue;
                }
                GroupFileDownloader.DownloadedFile downloadedFile = item.getItem();
                try {
                    path = GroupFileDownloader.getInstance()
                            .getFilePath(downloadedFile.getUid(), downloadedFile.getGroupId(),
                                    downloadedFile.getSubDir(), downloadedFile.getFileName());
                    selectedFiles.add(path);
                } catch (NoSdcardException e) {
                    e.printStackTrace();
                }
            }
            for (String selectedFile : selectedFiles) {
                FileChecker.deleteFile(selectedFile);
            }
        }

        // 重置已选数量
        selectedCount = 0;
        // Rereads the disk, so deleted files drop out and every remaining item comes back as a
        // fresh, unselected wrapper, which matches the zero count above.
        loadItems();

        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "file.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "delete");
        tracker.track("fb_savedownload_page_click");
    }

    @Override
    public void loadItems() {
        List<GroupFileDownloader.DownloadedFile> files =
                GroupFileDownloader.getInstance().listDownloadedFiles(coursePrefix);
        // 按最后修改时间倒序
        Collections.sort(files, (file1, file2)
                -> Long.compare(file2.getLastModified(), file1.getLastModified()));

        // Cleared before refilling so a reload replaces the list instead of appending to it, and
        // old selection flags are discarded with their wrappers.
        fileItems.clear();

        if (!CollectionUtils2.isEmpty(files)) {
            for (GroupFileDownloader.DownloadedFile file : files) {
                Selectable<GroupFileDownloader.DownloadedFile> item = new Selectable<>();
                item.setItem(file);
                fileItems.add(item);
            }
        }
        refreshView();

        // Sent after the view has been refreshed, whether or not any files were found.
        BroadcastHelper.getInstance(AppContextHolder.getInstance().getContext())
                .send(new Intent("action.download.load.end"));
    }

    public final void refreshView() {
        // With no files, the empty state is shown and the adapter keeps its previous items. The
        // bottom bar and storage info are updated in both branches.
        if (CollectionUtils2.isEmpty(fileItems)) {
            showEmpty();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(fileItems);
        }
        updateBottomBar();
        updateStorageInfo();
    }

    @Override
    public void toggleSelectAll() {
        // Anything short of all items selected means select all, otherwise clear. For example, 2
        // of 5 selected gives 5, and 5 of 5 gives 0. An empty list gives 0 == 0, so isSelectAll is
        // false and the count stays 0.
        boolean isSelectAll = selectedCount != fileItems.size();
        selectedCount = isSelectAll ? fileItems.size() : 0;
        if (!CollectionUtils2.isEmpty(fileItems)) {
            for (Selectable<GroupFileDownloader.DownloadedFile> item : fileItems) {
                item.setSelected(isSelectAll);
            }
        }
        // Every row is redrawn because every selection flag may have changed.
        adapter.notifyDataSetChanged();
        updateBottomBar();
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "file.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "selectall");
        tracker.track("fb_savedownload_page_click");
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops all selections and zeroes the count. Entering it keeps whatever
        // flags are already set.
        if (!editMode) {
            if (!CollectionUtils2.isEmpty(fileItems)) {
                for (Selectable<GroupFileDownloader.DownloadedFile> item : fileItems) {
                    item.setSelected(false);
                }
            }
            selectedCount = 0;
        }

        adapter.setEditMode(editMode);
        updateBottomBar();
        updateStorageInfo();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        adapter = new GroupFileAdapter(new GroupFileAdapter.OnItemActionListener() {
            @Override
            public void onItemSelectionChanged(
                    int position,
                    Selectable<GroupFileDownloader.DownloadedFile> item) {
                // isSelected() is read as the item's new state, so a check adds one to the count
                // and an uncheck removes one.
                if (item.isSelected()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                // Only the changed row is redrawn.
                adapter.refreshItem(position, item);
               updateBottomBar();
            }

            @Override
            public void onItemClick(Selectable<GroupFileDownloader.DownloadedFile> item) {
                String filePath;
                GroupFileDownloader.DownloadedFile file = item.getItem();
                // Existence is checked before the path is resolved. A missing file shows a
                // not-found toast, and a failure to resolve the path shows the group_file_error
                // message.
                if (GroupFileDownloader.getInstance().isFileExists(
                        file.getUid(),
                        file.getGroupId(),
                        file.getSubDir(),
                        file.getFileName())) {
                    try {
                        filePath = GroupFileDownloader.getInstance()
                                .getFilePath(file.getUid(), file.getGroupId(),
                                file.getSubDir(), file.getFileName());
                        File f = new File(filePath);
                        FileOpener.openFile(getActivity(), f);
                    } catch (NoSdcardException e) {
                        ToastUtils.show(getActivity(), getString(R.string.group_file_error));
                    }
                } else {
                    ToastUtils.show(getActivity(), "文件不存在");
                }
                // The click is logged in every branch, including when the file is missing.
                EventTracker tracker = EventTracker.getInstance();
                tracker.addParam("download_type", "file.download");
                tracker.addParam("ke_course", getKeCourse());
                tracker.addParam("element_content", "content_card");
                tracker.track("fb_savedownload_page_click");
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public String getEmptyText() {
        // Shown when fileItems is empty; the text says there are no downloaded group files.
        return "暂无下载的群文件";
    }

    @Override
    public String getStorageUsageFormat() {
        // Has two %s placeholders, the first for space used by group files and the second for
        // remaining space.
        return "群文件占用空间%s/剩余空间%s";
    }
}
