/*
 * Lists a group's shared files in two levels, the group's top level (level 0) and the inside of
 * one folder (level 1). GroupFileListPresenter is given this activity as its view, and the
 * GroupFileListView overrides below are where its results arrive. setLoading, enableLoadMore and
 * disableLoadMore gate the scroll listener, and showFiles appends a page only when its level
 * matches the one on screen. Switching level clears the rows, resets that level's offset in the
 * presenter and reloads from zero, while paging asks from the stored offset.
 */
package com.vallenix.android.im.group.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.group.file.operate.OperateFileActivity;
import com.vallenix.android.im.logic.GroupInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.GroupFileListView;

/**
 * A group's files: the top level, and a folder's files after a tap on it (back returns to the
 * top). A tap on a file opens what can be done with it. More rows load at the end of the list.
 */
public class GroupFileListActivity extends ImBaseActivity implements GroupFileListView {

    /** The icon of a file by its extension (with the dot); ".unknown" for any other. */
    public static final Map<String, Integer> FILE_ICONS = new HashMap<>();
    /** The same map under the name the downloaded-file rows read. */
    public static final Map<String, Integer> fileIconMap = FILE_ICONS;

    static {
        FILE_ICONS.put(".doc", R.drawable.file_icon_type_word);
        FILE_ICONS.put(".docx", R.drawable.file_icon_type_word);
        FILE_ICONS.put(".xls", R.drawable.file_icon_type_excel);
        FILE_ICONS.put(".xlsx", R.drawable.file_icon_type_excel);
        FILE_ICONS.put(".ppt", R.drawable.file_icon_type_ppt);
        FILE_ICONS.put(".pptx", R.drawable.file_icon_type_ppt);
        FILE_ICONS.put(".pdf", R.drawable.file_icon_type_pdf);
        FILE_ICONS.put(".txt", R.drawable.file_icon_type_txt);
        FILE_ICONS.put(".zip", R.drawable.file_icon_type_rar);
        FILE_ICONS.put(".rar", R.drawable.file_icon_type_rar);
        FILE_ICONS.put(".jpg", R.drawable.file_icon_type_image);
        FILE_ICONS.put(".jpeg", R.drawable.file_icon_type_image);
        FILE_ICONS.put(".png", R.drawable.file_icon_type_image);
        FILE_ICONS.put(".mp3", R.drawable.file_icon_type_music);
        FILE_ICONS.put(".mp4", R.drawable.file_icon_type_video);
        // This is the fallback key that iconOf returns for names with no dot or with an extension
        // not listed above. Without it iconOf would get null here and fail when unboxing to int.
        FILE_ICONS.put(".unknown", R.drawable.file_icon_type_other);
    }

    public String groupId;
    public GroupFileListPresenter presenter;
    public TitleBar titleBar;
    public View loadingView;
    public TextView hintView;
    public final FileAdapter adapter = new FileAdapter();
    /** The folder open now, null at the top level. */
    public GroupFile currentDir;
    /**
     * Mirrors what setLoading last reported; the scroll listener reads it so that a page already
     * in flight is not requested again.
     */
    public boolean loading;
    /**
     * Set only through enableLoadMore and disableLoadMore; while it is false, reaching the end of
     * the list loads nothing.
     */
    public boolean canLoadMore;

    /**
     * The group id travels as the "groupId" extra that onCreate reads back; if the extra is
     * absent, groupId is null.
     */
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupFileListActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_group_file_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("groupId");
        titleBar = findViewById(R.id.title_bar);
        loadingView = findViewById(R.id.loading);
        hintView = findViewById(R.id.hint);
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) turns false once the list cannot move further down. The
                // next page is then requested only at the bottom, only when the presenter allows
                // more, and only when no request is running.
                if (canLoadMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        titleBar.setTitle("群文件");
        // The presenter gets this activity both as its context and as its view, and the first
        // top-level page is requested from offset 0.
        presenter = new GroupFileListPresenter(this, this, groupId);
        presenter.loadRootFiles(0);
    }

    @Override
    public void onBackPressed() {
        // Inside a folder, back returns to the top level instead of closing the screen; one press
        // from any folder reaches the top.
        if (currentDir != null) {
            openRoot();
            return;
        }
        super.onBackPressed();
    }

    public void openRoot() {
        currentDir = null;
        titleBar.setTitle("群文件");
        // The old rows are dropped before the reload so the new level's first page is not appended
        // to them. The offset reset makes later loadMore calls continue after that page.
        adapter.files.clear();
        presenter.resetRootListOffset();
        presenter.loadRootFiles(0);
    }

    public void openDir(GroupFile dir) {
        currentDir = dir;
        titleBar.setTitle(dir.getName());
        adapter.files.clear();
        presenter.resetDirListOffset();
        // Folder pages are keyed by the folder's id; loadMore later reuses currentDir's id with
        // the folder offset.
        presenter.loadDirFiles(dir.getId(), 0);
    }

    public void loadMore() {
        if (currentDir == null) {
            // The presenter keeps a separate offset for each level, so paging continues whichever
            // level is on screen.
            presenter.loadRootFiles(presenter.getRootListOffset());
        } else {
            presenter.loadDirFiles(currentDir.getId(), presenter.getDirListOffset());
        }
    }

    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showUploadProgress() {
        // Uploads share the loading view used for page loads.
        showProgress();
    }

    @Override
    public void hideUploadProgress() {
        hideProgress();
    }

    @Override
    public void refreshFiles() {
        // A refresh restarts the level on screen from its first page, dropping the rows shown and
        // the paging offset.
        if (currentDir == null) {
            openRoot();
        } else {
            openDir(currentDir);
        }
    }

    @Override
    public void setLoading(int level, boolean loading) {
        // One flag serves both levels; the level argument is not used here.
        this.loading = loading;
    }

    @Override
    public void enableLoadMore() {
        canLoadMore = true;
    }

    @Override
    public void disableLoadMore() {
        canLoadMore = false;
    }

    /** A page of the level on screen is added below the rows already shown. */
    @Override
    public void showFiles(List<GroupFile> files, int level) {
        // Level 0 is the top and 1 a folder. A page for the other level is dropped, such as a
        // top-level answer that arrives after a folder was opened.
        if (level != (currentDir == null ? 0 : 1)) {
            return;
        }
        // A null list stands for a failed load. Nothing is added, and if no rows are shown the
        // hint carries the failure text instead of the empty-list text.
        if (files != null) {
            adapter.files.addAll(files);
        }
        adapter.notifyDataSetChanged();
        hintView.setVisibility(adapter.files.isEmpty() ? View.VISIBLE : View.GONE);
        hintView.setText(files == null ? "加载失败" : "暂无文件");
    }

    @Override
    public void onDirFilesLoaded() {
    }

    public void onFileClick(GroupFile file) {
        // Folders open in place. Only files go on to the operations screen, which also gets the
        // folder they sit in (null at the top level).
        if (file.isDir()) {
            openDir(file);
        } else {
            // kept under a lecture course, which the downloaded files' list reads; a group names none, so the app's default one
            OperateFileActivity.launch(this, "gwy", GroupInfoManager.getInstance().getGroupName(groupId),
                    currentDir, file);
        }
    }

    /**
     * The extension is taken from the last dot and lowered with Locale.ROOT, so "Report.Final.PDF"
     * looks up ".pdf". "README" (no dot) and "a.xyz" (not listed) both fall back to ".unknown". A
     * null name is treated as empty.
     */
    public static int iconOf(GroupFile file) {
        String name = file.getName() == null ? "" : file.getName();
        int dot = name.lastIndexOf('.');
        Integer icon = dot < 0 ? null : FILE_ICONS.get(name.substring(dot).toLowerCase(Locale.ROOT));
        return icon != null ? icon : FILE_ICONS.get(".unknown");
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<GroupFile> files = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_group_file_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GroupFile file = files.get(position);
            ImageView icon = holder.itemView.findViewById(R.id.file_icon);
            TextView name = holder.itemView.findViewById(R.id.file_name);
            TextView size = holder.itemView.findViewById(R.id.file_size);
            // Folders always get the generic icon whatever their name; only files are looked up by
            // extension.
            icon.setImageResource(file.isDir() ? R.drawable.file_icon_type_other : iconOf(file));
            name.setText(file.getName());
            // Folders show a fixed label in place of a size; files get formatShortFileSize's
            // unit-scaled form of getLength.
            size.setText(file.isDir() ? "文件夹" : Formatter.formatShortFileSize(holder.itemView.getContext(), file.getLength()));
            // The listener is set again on every bind, so a recycled row opens the file shown in
            // it now, not the one it was first built for.
            holder.itemView.setOnClickListener(v -> onFileClick(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
