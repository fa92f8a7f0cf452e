/*
 * Reuses the handout list's scanning, selection and deletion for downloaded notes, changing only
 * the empty text, the storage format, the icon and the scanned directory. The tracking hooks send
 * the same events, with download_type set to note.download.
 */
package com.vallenix.android.ke.download.note;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.download.material.DownloadMaterialListFragment;

import unnamed.DownloadPaths;
import unnamed.EventTracker;

public class DownloadNoteListFragment extends DownloadMaterialListFragment {
    @Override
    public String getEmptyText() {
        return "暂无下载的笔记";
    }

    @Override
    public String getStorageUsageFormat() {
        return "笔记缓存占用空间%s/剩余空间%s";
    }

    @Override
    public String getDownloadDir() {
        // loadItems scans this directory and deleteSelected removes folders found there, so both
        // work on note_download for this course's prefix.
        return DownloadPaths.getDir("note_download", coursePrefix);
    }

    @Override
    public int getIconRes() {
        // Read by the inherited initAdapter, so every note row gets this icon.
        return R.drawable.download_note_ic;
    }

    @Override
    public void trackSelectAll() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "note.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "selectall");
        tracker.track("fb_savedownload_page_click");
    }

    @Override
    public void trackDelete() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "note.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "delete");
        tracker.track("fb_savedownload_page_click");
    }

    @Override
    public void trackContentCardClick() {
        EventTracker tracker = EventTracker.getInstance();
        tracker.addParam("download_type", "note.download");
        tracker.addParam("ke_course", getKeCourse());
        tracker.addParam("element_content", "content_card");
        tracker.track("fb_savedownload_page_click");
    }
}
